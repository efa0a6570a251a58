package com.nativex.monetization.enums;

/**
 * Stand-in for the NativeX SDK's ad events (an ad service, not rebuilt).
 */
public enum AdEvent {
	FETCHED, ALREADY_FETCHED, NO_AD, ERROR, EXPIRED, DOWNLOADING, BEFORE_DISPLAY, DISPLAYED,
	IMPRESSION_CONFIRMED, ALREADY_SHOWN, VIDEO_COMPLETED, AD_CONVERTED, USER_NAVIGATES_OUT_OF_APP,
	DISMISSED
}
