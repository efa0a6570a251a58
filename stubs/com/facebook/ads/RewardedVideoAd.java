package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's rewarded video (an ad service, not rebuilt):
 * a shown video is watched to the end.
 */
public class RewardedVideoAd extends LoadableAd<RewardedVideoAdListener> {

	public RewardedVideoAd(Context context, String placementId) {
		super(context, placementId);
	}

	@Override
	void play() {
		listener.onLoggingImpression(this);
		listener.onRewardedVideoCompleted();
		listener.onRewardedVideoClosed();
	}
}
