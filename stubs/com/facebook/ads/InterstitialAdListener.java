package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial listener (an ad service, not
 * rebuilt).
 */
public interface InterstitialAdListener extends AdListener {

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
