package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial (an ad service, not rebuilt).
 */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

	public InterstitialAd(Context context, String placementId) {
		super(context, placementId);
	}

	@Override
	void play() {
		listener.onInterstitialDisplayed(this);
		listener.onLoggingImpression(this);
		listener.onInterstitialDismissed(this);
	}
}
