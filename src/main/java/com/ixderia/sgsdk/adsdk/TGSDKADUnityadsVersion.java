/*
 * Supplies the version string reported for the Unity Ads adapter.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADUnityadsVersion implements ITGSDKAD {
    @Override
    public String version() {
        return "1.4.1";
    }
}
