/*
 * Gives the Chartboost adapter its version string and makes it a Chartboost delegate.
 */
package com.ixderia.sgsdk.adsdk;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADChartboostVersion extends ChartboostDelegate implements ITGSDKAD {
	@Override
	public String version() {
		return "1.4.1";
	}
}
