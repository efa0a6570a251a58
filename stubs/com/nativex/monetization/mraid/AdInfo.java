package com.nativex.monetization.mraid;

/**
 * Stand-in for the NativeX SDK's ad info (an ad service, not rebuilt).
 */
public class AdInfo {
}
