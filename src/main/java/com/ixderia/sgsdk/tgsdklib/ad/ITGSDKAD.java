/*
 * Adapter contract: the core sets the listeners, asks checkParams, then calls init and preload,
 * asks couldShow before show, and forwards Activity lifecycle, back, result and permission events.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

import android.app.Activity;
import android.content.Intent;

/**
 * The contract between the SDK core and an ad SDK adapter.
 */
public interface ITGSDKAD {

	String version();

	String name();

	String platformId();

	/**
	 * False makes the callers here skip init and preload entirely.
	 */
	boolean checkParams(TGSDKAD config);

	void init(TGSDKAD config);

	void preload(TGSDKAD config, TGSDKADConfig adconfig, ITGPreloadListener listener);

	/**
	 * Asked per ad type, after preload, to decide whether show is called.
	 */
	boolean couldShow(TGSDKADConfig config);

	void show(Activity activity, TGSDKAD config, TGSDKADConfig adconfig);

	void setADListener(ITGADListener listener);

	void setADMonitorListener(ITGADMonitorListener listener);

	void setRewardVideoADListener(ITGRewardVideoADListener listener);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void back(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults);
}
