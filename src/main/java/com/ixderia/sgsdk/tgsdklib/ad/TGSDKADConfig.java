package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * One ad request's settings: the kind of ad to preload, check or show.
 */
public class TGSDKADConfig {

	public enum TGAdType {
		TGAdType3rdCP, TGAdType3rdVideo, TGAdType3rdPop, TGAdType3rdAward
	}

	/**
	 * The example reads the type with valueOf from -Dtype, so renaming a constant changes the
	 * names that property accepts.
	 */
	public TGAdType type;

	public TGSDKADConfig(TGAdType type) {
		this.type = type;
	}
}
