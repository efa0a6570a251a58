package com.nativex.monetization.communication;

/**
 * Stand-in for the NativeX SDK's redeemed reward (an ad service, not rebuilt).
 */
public class RedeemRewardData {
}
