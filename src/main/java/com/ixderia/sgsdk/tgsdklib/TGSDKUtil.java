package com.ixderia.sgsdk.tgsdklib;

import android.util.Log;

public final class TGSDKUtil {

	/**
	 * The tests read the adapters' debug lines under this tag.
	 */
	private static final String TAG = "TGSDK";

	private TGSDKUtil() {
	}

	/** The adapters' debug log, written only when TGSDK's enableLog is set. */
	public static void debug(String msg) {
		if (TGSDK.getInstance().enableLog)
			Log.d(TAG, msg);
	}
}
