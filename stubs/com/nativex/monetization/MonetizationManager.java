/*
 * Keeps a session flag and a set of fetched placements in static fields: fetchAd adds a placement
 * only after createSession got an app id, and showAd removes it, so each fetch allows one show,
 * with the reward going to the last listener set.
 */
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the NativeX SDK (an ad service, not rebuilt): a session with a non-empty app id
 * fetches placements into memory, and a fetched one is shown at once, watched to the end and
 * rewarded.
 */
public final class MonetizationManager {

	private static final String TAG = "NativeX";

	private static boolean logging = false;
	private static boolean session = false;
	private static RewardListener rewardListener = null;
	private static final Set<String> fetched = new HashSet<String>();

	private MonetizationManager() {
	}

	public static void enableLogging(boolean enable) {
		logging = enable;
	}

	public static void createSession(Context context, String appId, SessionListener listener) {
		session = !TextUtils.isEmpty(appId);
		log("createSession " + appId + ": " + session);
		if (listener != null)
			listener.createSessionCompleted(session, false, session ? appId : "no app id");
	}

	public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
		AdEvent event;
		if (!session)
			event = AdEvent.ERROR;
		else if (TextUtils.isEmpty(placement))
			event = AdEvent.NO_AD;
		else if (!fetched.add(placement))
			event = AdEvent.ALREADY_FETCHED;
		else
			event = AdEvent.FETCHED;
		send(listener, event, placement);
	}

	public static boolean isAdReady(String placement) {
		return fetched.contains(placement);
	}

	public static void showAd(Activity activity, String placement, OnAdEventV2 listener) {
		if (!fetched.remove(placement)) {
			send(listener, AdEvent.ERROR, placement);
			return;
		}
		send(listener, AdEvent.BEFORE_DISPLAY, placement);
		send(listener, AdEvent.DISPLAYED, placement);
		send(listener, AdEvent.IMPRESSION_CONFIRMED, placement);
		send(listener, AdEvent.VIDEO_COMPLETED, placement);
		send(listener, AdEvent.AD_CONVERTED, placement);
		if (rewardListener != null)
			rewardListener.onRedeem(new RedeemRewardData());
		send(listener, AdEvent.DISMISSED, placement);
	}

	public static void setRewardListener(RewardListener listener) {
		rewardListener = listener;
	}

	private static void send(OnAdEventV2 listener, AdEvent event, String placement) {
		log(event + " " + placement);
		if (listener != null)
			listener.onEvent(event, new AdInfo(), placement);
	}

	private static void log(String msg) {
		if (logging)
			Log.d(TAG, msg);
	}
}
