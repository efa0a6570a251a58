package com.nativex.monetization.listeners;

/**
 * Stand-in for the NativeX SDK's session listener (an ad service, not rebuilt).
 */
public interface SessionListener {

	void createSessionCompleted(boolean status, boolean isCachedNewSessionFields, String message);
}
