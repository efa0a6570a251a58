package com.apptracker.android.track;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Leadbolt AppTracker SDK (an ad service, not rebuilt): a session with a
 * non-empty app key caches placements in memory, and a cached one is shown through to its close
 * at once. A placement whose name holds "video" plays a video that is watched to the end.
 */
public final class AppTracker {

	private static final String TAG = "AppTracker";

	public static final boolean ENABLE_AUTO_CACHE = true;

	private static AppModuleListener moduleListener = null;
	private static boolean session = false;
	private static final Set<String> ready = new HashSet<String>();

	private AppTracker() {
	}

	public static void setModuleListener(AppModuleListener listener) {
		moduleListener = listener;
	}

	/** A new session drops what an earlier one had cached. */
	public static void startSession(Context context, String appKey, boolean autoCache) {
		session = !TextUtils.isEmpty(appKey);
		ready.clear();
		Log.d(TAG, "startSession " + appKey + ": " + session);
	}

	public static boolean isAdReady(String placement) {
		return ready.contains(placement);
	}

	public static void loadModuleToCache(Context context, String placement) {
		if (!session || TextUtils.isEmpty(placement)) {
			Log.d(TAG, "loadModuleToCache " + placement + ": no session");
			if (moduleListener != null)
				moduleListener.onModuleFailed(placement, "no session", true);
			return;
		}
		ready.add(placement);
		if (moduleListener != null)
			moduleListener.onModuleCached(placement);
	}

	public static void loadModule(Activity activity, String placement) {
		if (!ready.remove(placement)) {
			Log.d(TAG, "loadModule " + placement + ": not cached");
			if (moduleListener != null)
				moduleListener.onModuleFailed(placement, "not cached", false);
			return;
		}
		if (moduleListener == null)
			return;
		moduleListener.onModuleLoaded(placement);
		if (placement.contains("video"))
			moduleListener.onMediaFinished(true);
		moduleListener.onModuleClosed(placement);
	}
}
