package com.apptracker.android.listener;

/**
 * Stand-in for the Leadbolt AppTracker SDK's module listener (an ad service, not rebuilt).
 */
public interface AppModuleListener {

	void onModuleLoaded(String placement);

	void onModuleFailed(String placement, String error, boolean cached);

	void onModuleClosed(String placement);

	void onModuleClicked(String placement);

	void onModuleCached(String placement);

	void onMediaFinished(boolean completed);
}
