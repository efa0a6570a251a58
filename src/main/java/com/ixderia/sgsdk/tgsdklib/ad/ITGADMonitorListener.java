/*
 * Load failures and skips, reported apart from the show callbacks.
 */
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADMonitorListener {

	void onADFetchFailed(String name, String error);

	void onADSkip(String name);
}
