package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

/**
 * Stand-in for the NativeX SDK's reward listener (an ad service, not rebuilt).
 */
public interface RewardListener {

	void onRedeem(RedeemRewardData data);
}
