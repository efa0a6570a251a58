package com.ixderia.sgsdk.tgsdklib;

/**
 * The SDK core's switches that the adapters read.
 */
public final class TGSDK {

	/**
	 * The instance is created eagerly. The fields are plain public flags, so tests that set one
	 * must reset it.
	 */
	private static final TGSDK instance = new TGSDK();

	/** Turns on the adapters' debug log and the NativeX SDK's logging. */
	public boolean enableLog = false;
	/** Test mode: Unity Ads runs in test and debug mode, and couldShow logs placement state. */
	public boolean debugEnv = false;

	private TGSDK() {
	}

	public static TGSDK getInstance() {
		return instance;
	}
}
