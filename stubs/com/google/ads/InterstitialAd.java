/*
 * Stand-in for the ad SDK's full-screen ad (com.google.ads), which no public registry serves.
 * An ad service is not rebuilt here: the ad is never ready, so it is never shown.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
