/*
 * Caching and showing finish synchronously here, with each delegate callback fired before the call
 * returns, whereas the Chartboost SDK fetches ads over the network and reports to the delegate
 * later.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt): it keeps the cached locations in
 * memory and calls the delegate back at once. A start with an empty app id or signature caches
 * nothing.
 */
public final class Chartboost {

	private static final String TAG = "Chartboost";

	private static boolean started = false;
	private static ChartboostDelegate delegate = null;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> rewardedVideos = new HashSet<String>();

	private Chartboost() {
	}

	/** A new start drops what an earlier one had cached. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
		interstitials.clear();
		rewardedVideos.clear();
		Log.d(TAG, "startWithAppId " + appId + ": " + (started ? "started" : "no app id or signature"));
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * The flag is only logged here; in the Chartboost SDK it controls whether a location is cached
	 * again after it is shown.
	 */
	public static void setAutoCacheAds(boolean autoCache) {
		Log.d(TAG, "setAutoCacheAds " + autoCache);
	}

	/**
	 * The lifecycle hooks from here through onDestroy only log in this stub, while the Chartboost
	 * SDK uses them to follow the activity that hosts its ads.
	 */
	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	/** An ad shows and closes within show here, so back never has one to close. */
	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		if (!started) {
			failInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
		} else {
			interstitials.add(location);
			if (delegate != null)
				delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		if (!started) {
			failRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
		} else {
			rewardedVideos.add(location);
			if (delegate != null)
				delegate.didCacheRewardedVideo(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return rewardedVideos.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!interstitials.remove(location)) {
			failInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate != null) {
			delegate.didDisplayInterstitial(location);
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
		}
	}

	/** The whole video counts as watched, for one reward. */
	public static void showRewardedVideo(String location) {
		if (!rewardedVideos.remove(location)) {
			failRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate != null) {
			delegate.didDisplayRewardedVideo(location);
			delegate.didCompleteRewardedVideo(location, 1);
			delegate.didDismissRewardedVideo(location);
			delegate.didCloseRewardedVideo(location);
		}
	}

	private static void failInterstitial(String location, CBError.CBImpressionError error) {
		Log.d(TAG, "interstitial " + location + ": " + error);
		if (delegate != null)
			delegate.didFailToLoadInterstitial(location, error);
	}

	private static void failRewardedVideo(String location, CBError.CBImpressionError error) {
		Log.d(TAG, "rewarded video " + location + ": " + error);
		if (delegate != null)
			delegate.didFailToLoadRewardedVideo(location, error);
	}
}
