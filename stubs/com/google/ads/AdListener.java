/*
 * Stand-in for the ad SDK's AdListener (com.google.ads), which no public registry serves.
 * An ad service is not rebuilt here: since no ad ever loads, no callback is made.
 */
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
