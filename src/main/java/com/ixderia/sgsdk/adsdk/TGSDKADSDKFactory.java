package com.ixderia.sgsdk.adsdk;

import android.text.TextUtils;

import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the SDK core gets an adapter by its name(). The config it is got for is kept, so that the
 * adapter's checkParams can check its SGPROMO parameters.
 */
public final class TGSDKADSDKFactory {

	/**
	 * Configs are keyed by SDK name. A later getADSDK for the same name replaces the entry, so an
	 * earlier adapter's checkParams then sees the newer config.
	 */
	private static final Map<String, TGSDKAD> configs = new HashMap<String, TGSDKAD>();

	private TGSDKADSDKFactory() {
	}

	/** A new adapter for the SDK name, or null for a name no adapter has. */
	public static ITGSDKAD getADSDK(String sdkName, TGSDKAD config) {
		ITGSDKAD sdk;
		// Switching on a null name throws NullPointerException.
		switch (sdkName) {
			case "chartboost":
				sdk = new TGSDKADChartboost();
				break;
			case "facebook":
				sdk = new TGSDKADFacebook();
				break;
			case "leadbolt":
				sdk = new TGSDKADLeadbolt();
				break;
			case "nativex":
				sdk = new TGSDKADNativex();
				break;
			case "unityads":
				sdk = new TGSDKADUnityads();
				break;
			default:
				TGSDKUtil.debug("No AD SDK named " + sdkName);
				return null;
		}
		// A config is kept only for names that have an adapter.
		configs.put(sdkName, config);
		return sdk;
	}

	/** True when the config kept for the SDK has a non-empty value for key. */
	public static boolean checkADSDKParams(String sdkName, String key) {
		TGSDKAD config = configs.get(sdkName);
		// This is false if the name was never got, if the key is absent, or if its value is empty,
		// and each case is logged.
		if (config != null && !TextUtils.isEmpty(config.getFromSGPROMO(key)))
			return true;
		TGSDKUtil.debug(sdkName + " AD SDK param " + key + " is empty");
		return false;
	}
}
