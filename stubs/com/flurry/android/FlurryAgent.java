/*
 * Stand-in for the analytics SDK's FlurryAgent. The versions that Maven Central serves no longer
 * have onStartSession(Context, String); an analytics service is not rebuilt here, so the session
 * calls do nothing and nothing is sent.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
