/*
 * Supplies the fixed version string reported by the Facebook adapter.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADFacebookVersion implements ITGSDKAD {
	@Override
	public String version() {
		return "1.4.1";
	}
}
