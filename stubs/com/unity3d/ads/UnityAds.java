package com.unity3d.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): once initialized with a non-empty
 * game id every placement is ready, and a shown ad is watched to the end at once.
 */
public final class UnityAds {

	private static final String TAG = "UnityAds";

	public enum UnityAdsError {
		NOT_INITIALIZED, INITIALIZE_FAILED, INIT_SANITY_CHECK_FAIL, VIDEO_PLAYER_ERROR, FILE_IO_ERROR, DEVICE_ID_ERROR, SHOW_ERROR, INTERNAL_ERROR,
		AD_BLOCKER_DETECTED
	}

	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	public enum PlacementState {
		READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
	}

	private static boolean initialized = false;
	private static IUnityAdsListener listener = null;

	private UnityAds() {
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
		listener = unityAdsListener;
		initialized = !TextUtils.isEmpty(gameId);
		Log.d(TAG, "initialize " + gameId + (testMode ? " in test mode" : "") + ": " + initialized);
		if (!initialized && listener != null)
			listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
	}

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static boolean isReady(String placementId) {
		return initialized && !TextUtils.isEmpty(placementId);
	}

	public static PlacementState getPlacementState(String placementId) {
		return isReady(placementId) ? PlacementState.READY : PlacementState.NOT_AVAILABLE;
	}

	/** After the show the placement is ready again for the next ad. */
	public static void show(Activity activity, String placementId) {
		if (listener == null)
			return;
		if (!isReady(placementId)) {
			listener.onUnityAdsError(initialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED,
					"Placement " + placementId + " is not ready");
			return;
		}
		// Calls back at once and always COMPLETED, unlike Unity Ads, which plays the ad first and
		// may report SKIPPED.
		listener.onUnityAdsStart(placementId);
		listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		listener.onUnityAdsReady(placementId);
	}
}
