/*
 * Whether a rewarded ad earned its reward, with the failure reason.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGRewardVideoADListener {

	void onADAwardSuccess(String name);

	void onADAwardFailed(String name, String error);
}
