/*
 * Called as an adapter's ad finishes loading, per kind of ad.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGPreloadListener {

	void onCPADLoaded(String name);

	void onVideoADLoaded(String name);
}
