/*
 * Supplies the fixed version string reported by the Leadbolt adapter.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADLeadboltVersion implements ITGSDKAD {
	@Override
	public String version() {
		return "1.4.1";
	}
}
