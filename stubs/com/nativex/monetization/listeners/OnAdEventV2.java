package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

/**
 * Stand-in for the NativeX SDK's ad event listener (an ad service, not rebuilt).
 */
public interface OnAdEventV2 {

	void onEvent(AdEvent event, AdInfo adInfo, String message);
}
