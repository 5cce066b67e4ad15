/*
 * Stand-in for the ad SDK's banner view (com.google.ads), which no public registry serves.
 * An ad service is not rebuilt here: the banner is an empty View that never shows an ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
