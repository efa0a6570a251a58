package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK's errors (an ad service, not rebuilt).
 */
public final class CBError {

	public enum CBImpressionError {
		SESSION_NOT_STARTED, NO_AD_FOUND
	}

	private CBError() {
	}
}
