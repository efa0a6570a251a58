package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): what its two ad
 * kinds share. A load of a non-empty placement id succeeds at once; a show plays a loaded ad
 * through to its close.
 */
abstract class LoadableAd<L extends AdListener> implements Ad {

	private final String placementId;
	protected L listener = null;
	private boolean loaded = false;

	LoadableAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	@Override
	public String getPlacementId() {
		return placementId;
	}

	public void setAdListener(L adListener) {
		listener = adListener;
	}

	public void loadAd() {
		loaded = !TextUtils.isEmpty(placementId);
		Log.d("FacebookAds", "loadAd " + placementId + ": " + loaded);
		if (listener == null)
			return;
		if (loaded)
			listener.onAdLoaded(this);
		else
			listener.onError(this, new AdError(1001, "No placement id"));
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/** False when no ad is loaded; a shown ad is used up. */
	public boolean show() {
		if (!loaded)
			return false;
		loaded = false;
		if (listener != null)
			play();
		return true;
	}

	/** Calls the listener through the shown ad, from display to close. */
	abstract void play();

	public void destroy() {
		loaded = false;
		listener = null;
	}
}
