package com.ixderia.sgsdk.tgsdklib.ad;

import android.content.Context;

import java.util.Map;

/**
 * The ad config the SDK core hands each adapter: the game's Activity and the server's SGPROMO
 * parameters.
 */
public class TGSDKAD {

	private final Context context;
	/**
	 * The map is kept as passed, so later changes by the caller show through.
	 */
	private final Map<String, String> sgpromo;

	public TGSDKAD(Context context, Map<String, String> sgpromo) {
		this.context = context;
		this.sgpromo = sgpromo;
	}

	public Context getContext() {
		return context;
	}

	/** The server parameter for key, or null when it is absent. */
	public String getFromSGPROMO(String key) {
		// An empty value is returned as it is, but checkADSDKParams treats it like an absent one.
		return sgpromo.get(key);
	}
}
