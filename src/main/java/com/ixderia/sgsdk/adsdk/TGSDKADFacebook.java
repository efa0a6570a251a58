/*
 * Adapts the Facebook ads SDK to the ITGSDKAD contract with one interstitial object and one
 * rewarded video object. preload creates each object on first use and registers this adapter as
 * its listener. Video and award types go to the rewarded object, and every other type goes to the
 * interstitial. preload must run before show for a given type: couldShow reports false while the
 * matching object is null, and in that case show reports failure instead of displaying. SDK
 * callbacks are routed to the preload, ad, reward and monitor listeners; couldReward is set on
 * completion and read on close to decide the award.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADFacebook extends TGSDKADFacebookVersion implements InterstitialAdListener, RewardedVideoAdListener {

	private ITGADListener listener = null;
	private ITGPreloadListener preloadListener = null;
	private ITGRewardVideoADListener rewardAdListener = null;
	private ITGADMonitorListener monitorListener = null;

    private InterstitialAd interstitialAd = null;
    private RewardedVideoAd rewardedVideoAd = null;

    /**
     * Cleared at the start of each show and set by onRewardedVideoCompleted; closing does not
     * reset it.
     */
    private boolean couldReward = false;
	
	@Override
	public void back(Activity activity) {
		
	}

    @Override
    public boolean checkParams(TGSDKAD config) {
        // Only the shared placement id is required; the per-type ids read in preload are optional.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "FacebookPlacementId");
    }

	@Override
	public boolean couldShow(TGSDKADConfig config) {
        boolean result = false;
        switch (config.type) {
            case TGAdType3rdVideo:
            case TGAdType3rdAward:
        		// The ad object is created only in preload, so a type not yet preloaded is not ready.
        		result = rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
                break;
            default:
        		result = interstitialAd != null && interstitialAd.isAdLoaded();
                break;
        }
		return result;
	}

	/**
	 * Nothing is set up here, because the ad objects are built on first preload, where the context
	 * and placement ids are read.
	 */
	@Override
	public void init(TGSDKAD config) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		TGSDKUtil.debug("Facebook onAdClicked: " + ad.getPlacementId());
		if (listener != null)
			listener.onADClick(name());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		TGSDKUtil.debug("Facebook onAdLoaded: " + ad.getPlacementId());
		if (preloadListener != null) {
			// The loaded ad is matched by identity against the interstitial, and any other ad,
			// which here is the rewarded video, is reported as a video load.
			if (ad == interstitialAd)
				preloadListener.onCPADLoaded(name());
			else
				preloadListener.onVideoADLoaded(name());
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		// Either object may still be null if its type was never preloaded, hence the checks.
		if (interstitialAd != null)
			interstitialAd.destroy();
        if (rewardedVideoAd != null)
            rewardedVideoAd.destroy();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Errors from either ad object go to the monitor listener as fetch failures, with the
		// placement, error code and message.
		String msg = "Facebook onError: " + ad.getPlacementId() + ", " + error.getErrorCode() + " - " + error.getErrorMessage();
		TGSDKUtil.debug(msg);
		if (monitorListener != null)
			monitorListener.onADFetchFailed(name(), msg);
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		TGSDKUtil.debug("Facebook onInterstitialDismissed: " + ad.getPlacementId());
		if (listener != null)
			listener.onADClose(name());
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		TGSDKUtil.debug("Facebook onInterstitialDisplayed: " + ad.getPlacementId());
		if (listener != null)
			listener.onShowSuccess(name());
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		TGSDKUtil.debug("Facebook onLoggingImpression");
		// Rewarded videos have no displayed callback, so their impression reports the show.
		if (ad == rewardedVideoAd && listener != null)
			listener.onShowSuccess(name());
	}

	@Override
	public void onPause(Activity activity) {
		
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
		
	}

	@Override
	public void onResume(Activity activity) {
		
	}

    @Override
    public void onRewardedVideoClosed() {
        TGSDKUtil.debug("Facebook Reward AD onRewardedVideoClosed");
        // The award outcome goes out before close: success only if onRewardedVideoCompleted ran
        // since the last show. Example: closing midway gives onADAwardFailed, then onADClose.
        if (rewardAdListener != null) {
            if (this.couldReward)
                rewardAdListener.onADAwardSuccess(name());
            else
                rewardAdListener.onADAwardFailed(name(), "Facebook Reward AD could not completed");
        }

        if (listener != null)
            listener.onADClose(name());
    }

    @Override
    public void onRewardedVideoCompleted() {
        TGSDKUtil.debug("Facebook onRewardedVideoCompleted");
        // The flag is read later in onRewardedVideoClosed, while the ad listener hears of
        // completion immediately.
        this.couldReward = true;
        if (listener != null)
            listener.onADComplete(name());
    }

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void preload(TGSDKAD config, TGSDKADConfig adconfig, ITGPreloadListener listener) {
		if (listener != null)
			preloadListener = listener;

		// Read on every call but used only when an ad object is first created; later preloads
		// reload the existing object with its original placement.
		String placementID = config.getFromSGPROMO("FacebookPlacementId");
        switch (adconfig.type) {
            case TGAdType3rdVideo:
            case TGAdType3rdAward:
                if (rewardedVideoAd == null) {
                    String specialPID = config.getFromSGPROMO("FacebookRewardedPlacementId");
                    // If no rewarded placement id is configured (null), the shared placement id is
                    // used instead.
                    if (specialPID == null)
                        specialPID = placementID;
                    rewardedVideoAd = new RewardedVideoAd(config.getContext(), specialPID);
                    rewardedVideoAd.setAdListener(this);
                }
                // loadAd runs on every preload, including when an ad is already loaded.
                rewardedVideoAd.loadAd();
                break;
            default:
                if (interstitialAd == null) {
                    String specialPID = config.getFromSGPROMO("FacebookInterstitialPlacementId");
                    if (specialPID == null)
                        specialPID = placementID;
                    interstitialAd = new InterstitialAd(config.getContext(), specialPID);
                    interstitialAd.setAdListener(this);
                }
                interstitialAd.loadAd();
        }
	}

	@Override
	public void setADListener(ITGADListener listener) {
		if (listener != null)
			this.listener = listener;
	}

	@Override
	public void setADMonitorListener(ITGADMonitorListener listener) {
		if (listener != null)
			monitorListener = listener;
	}

	@Override
	public void setRewardVideoADListener(ITGRewardVideoADListener listener) {
		if (listener != null)
			rewardAdListener = listener;
	}

	@Override
	public void show(Activity activity, TGSDKAD config, TGSDKADConfig adconfig) {
        this.couldReward = false;
        // couldShow requires the matching object to be non-null and loaded, so the show calls
        // below never see a null object.
        if (!this.couldShow(adconfig)) {
            if (listener != null)
                listener.onShowFailed(name(), "Facebook AD not ready");
        }
        else {
            switch (adconfig.type) {
                case TGAdType3rdVideo:
                case TGAdType3rdAward:
                    // A false return from the SDK's show is reported as a show failure; success is
                    // reported later by the displayed or impression callback.
                    if (!rewardedVideoAd.show()) {
                        if (listener != null)
                            listener.onShowFailed(name(), "Facebook Reward AD show return false");
                    }
                    break;
                default:
                    if (!interstitialAd.show()) {
                        if (listener != null)
                            listener.onShowFailed(name(), "Facebook AD show return false");
                    }
            }
        }
	}

	@Override
	public String name() {
		return "facebook";
	}

	@Override
	public String platformId() {
		return "15";
	}
}
