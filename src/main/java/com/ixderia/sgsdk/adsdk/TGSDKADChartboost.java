/*
 * Adapts the Chartboost SDK to the ITGSDKAD contract. init starts the SDK with the app id and
 * signature from the promo config and registers this object as the SDK delegate; after that,
 * preload caches ads and show displays them at the single "Default" location. Interstitial, video
 * and pop types share the interstitial path, and the award type uses rewarded video. Chartboost
 * then calls the did* delegate methods, which pass each event on to the preload, ad, reward and
 * monitor listeners set beforehand. The couldReward flag is cleared in show and on each close and
 * set by rewarded-video events, so the award outcome is decided when the video closes.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADChartboost extends TGSDKADChartboostVersion  implements ITGSDKAD {

	/**
	 * Each listener stays null until its setter gets a non-null value, and every callback checks
	 * for null before use, so events that arrive earlier are only logged.
	 */
	private ITGADListener listener = null;
	private ITGPreloadListener preloadListener = null;
	private ITGRewardVideoADListener rewardAdListener = null;
	private ITGADMonitorListener monitorListener = null;

    /**
     * Set by rewarded-video events and read in didCloseRewardedVideo to choose between award
     * success and failure.
     */
    private boolean couldReward = false;

	@Override
	public void back(Activity activity) {
		// Forwards the back key to Chartboost; whatever Chartboost returns is not passed on to the
		// caller.
		Chartboost.onBackPressed();
	}

    @Override
    public boolean checkParams(TGSDKAD config) {
        // Both the app id and the app signature must pass the factory check, since init needs both
        // to start the SDK.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "ChartboostAppId")
            && TGSDKADSDKFactory.checkADSDKParams(name(), "ChartboostAppSignature");
    }

	@Override
	public boolean couldShow(TGSDKADConfig config) {
		boolean result = false;
		// Any type outside the four listed leaves result false, so it is never reported as ready.
		switch (config.type) {
            case TGAdType3rdCP:
            case TGAdType3rdVideo:
            case TGAdType3rdPop:
    			result = Chartboost.hasInterstitial("Default");
			    break;
            case TGAdType3rdAward:
                result = Chartboost.hasRewardedVideo("Default");
		}
		return result;
	}

	@Override
	public void didCacheInterstitial(String location) {
		TGSDKUtil.debug("Chartboost didCacheInterstitial: " + location);
		// Every interstitial cache, including those requested for video and pop types, is reported
		// as a CP load.
		if (preloadListener != null)
			preloadListener.onCPADLoaded(name());
		super.didCacheInterstitial(location);

	}

	@Override
	public void didCacheRewardedVideo(String location) {
		TGSDKUtil.debug("Chartboost didCacheRewardedVideo: " + location);
		if (preloadListener != null)
			preloadListener.onVideoADLoaded(name());
		super.didCacheRewardedVideo(location);
	}

	@Override
	public void didClickInterstitial(String location) {
		TGSDKUtil.debug("Chartboost didClickInterstitial: " + location);
		if (listener != null)
			listener.onADClick(name());
		super.didClickInterstitial(location);
	}

	@Override
	public void didClickRewardedVideo(String location) {
		TGSDKUtil.debug("Chartboost didClickRewardedVideo: " + location);
        couldReward = true;
		if (listener != null)
			listener.onADClick(name());
		super.didClickRewardedVideo(location);
	}

	@Override
	public void didCloseInterstitial(String location) {
		TGSDKUtil.debug("Chartboost didCloseInterstitial: " + location);
		// An interstitial has no separate completion event, so closing it reports complete and
		// then close, in that order.
		if (listener != null) {
            listener.onADComplete(name());
			listener.onADClose(name());
        }
        // Cleared so that a later rewarded close starts with no reward recorded.
        couldReward = false;
		super.didCloseInterstitial(location);
	}

	@Override
	public void didCloseRewardedVideo(String location) {
		TGSDKUtil.debug("Chartboost didCloseRewardedVideo: " + location);
		// The award result goes out before the general close: success only if couldReward was set
		// during this showing, otherwise a failure with a fixed message. Example: a video closed
		// before didCompleteRewardedVideo fires gives onADAwardFailed, then onADClose, and no
		// onADComplete.
		if (rewardAdListener != null){
            if (couldReward)
                rewardAdListener.onADAwardSuccess(name());
            else
                rewardAdListener.onADAwardFailed(name(), "Chartboost RewardVideo not complete");
        }
		if (listener != null) {
            if (couldReward)
                listener.onADComplete(name());
			listener.onADClose(name());
        }
        couldReward = false;
		super.didCloseRewardedVideo(location);
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		TGSDKUtil.debug("Chartboost didCompleteRewardedVideo: " + location);
        // Only marks the reward; the listeners hear of it when the video closes. The reward amount
        // is passed to the base delegate but not used here.
        couldReward = true;
		super.didCompleteRewardedVideo(location, reward);
	}

	@Override
	public void didDismissInterstitial(String location) {
		TGSDKUtil.debug("Chartboost didDismissInterstitial: " + location);
		super.didDismissInterstitial(location);

	}

	@Override
	public void didDismissRewardedVideo(String location) {
		TGSDKUtil.debug("Chartboost didDismissRewardedVideo: " + location);
		super.didDismissRewardedVideo(location);
	}

	@Override
	public void didDisplayInterstitial(String location) {
		TGSDKUtil.debug("Chartboost didDisplayInterstitial: " + location);
		if (listener != null)
			listener.onShowSuccess(name());
		super.didDisplayInterstitial(location);
		//Cache the next interstitial
		Chartboost.cacheInterstitial("Default");
	}

	@Override
	public void didDisplayRewardedVideo(String location) {
		TGSDKUtil.debug("Chartboost didDisplayRewardedVideo: " + location);
		if (listener != null)
			listener.onShowSuccess(name());
		super.didDisplayRewardedVideo(location);
		//Cache the next rewarded video
		Chartboost.cacheRewardedVideo("Default");
	}

	@Override
	public void didFailToLoadInterstitial(String location,
			CBError.CBImpressionError error) {
		// The message carries the location and the error text and goes to the monitor listener as
		// a fetch failure; the preload listener is not told.
		String msg = "Chartboost didFailToLoadInterstitial : " + location + " - " + error.toString();
		TGSDKUtil.debug(msg);
		if (monitorListener != null) {
			monitorListener.onADFetchFailed(name(), msg);
		}
		super.didFailToLoadInterstitial(location, error);
	}

	@Override
	public void didFailToLoadRewardedVideo(String location,
			CBError.CBImpressionError error) {
		String msg = "Chartboost didFailToLoadRewardedVideo : " + location + " - " + error.toString();
		TGSDKUtil.debug(msg);
		if (monitorListener != null) {
			monitorListener.onADFetchFailed(name(), msg);
		}
		super.didFailToLoadRewardedVideo(location, error);
	}

	@Override
	public void init(TGSDKAD config) {
		// The context must be an Activity, or the cast throws ClassCastException.
		Activity mActivity = (Activity) config.getContext();
		String chartBoostAppId = config.getFromSGPROMO("ChartboostAppId");
		String chartBoostAppSignature = config.getFromSGPROMO("ChartboostAppSignature");
		Chartboost.startWithAppId(mActivity, chartBoostAppId, chartBoostAppSignature);
		// The delegate is registered right after the SDK starts, so cache and display events from
		// then on reach this adapter.
		Chartboost.setDelegate(this);
		Chartboost.setAutoCacheAds(true);
		// The create and start lifecycle calls for this activity are made here at once; later ones
		// arrive through the forwarding methods below.
		Chartboost.onCreate(mActivity);
		Chartboost.onStart(mActivity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}

	@Override
	public void onDestroy(Activity activity) {
		Chartboost.onDestroy(activity);

	}

	@Override
	public void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {

	}

	@Override
	public void onResume(Activity activity) {
		Chartboost.onResume(activity);

	}

	@Override
	public void onStart(Activity activity) {
		Chartboost.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Chartboost.onStop(activity);
	}

	@Override
	public void preload(TGSDKAD config, TGSDKADConfig adconfig, ITGPreloadListener listener) {
		// A null listener keeps the one set by an earlier preload.
		if (listener != null)
			preloadListener = listener;
		switch (adconfig.type) {
		case TGAdType3rdCP:
        case TGAdType3rdVideo:
        case TGAdType3rdPop:
			Chartboost.cacheInterstitial("Default");
            break;
        case TGAdType3rdAward:
			Chartboost.cacheRewardedVideo("Default");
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
			monitorListener  = listener;
	}

	@Override
	public void setRewardVideoADListener(ITGRewardVideoADListener listener) {
		if (listener != null)
			rewardAdListener = listener;
	}

	@Override
	public void show(Activity activity, TGSDKAD config, TGSDKADConfig adconfig) {
        // Cleared before every show so that a reward from an earlier showing cannot carry over.
        this.couldReward = false;
		switch (adconfig.type) {
		case TGAdType3rdCP:
		case TGAdType3rdVideo:
		case TGAdType3rdPop:
			// show does not consult couldShow before asking Chartboost to display.
			Chartboost.showInterstitial("Default");
            break;
        case TGAdType3rdAward:
            Chartboost.showRewardedVideo("Default");
            break;
		default:
			// Types outside the four handled ones fail at once through onShowFailed.
			TGSDKUtil.debug("Chartboost unknow ad type");
			if (listener != null)
				listener.onShowFailed(name(), "Chartboost unknow ad type");
			break;
		}
	}

	@Override
	public String name() {
		return "chartboost";
	}

	@Override
	public String platformId() {
		return "3";
	}

}
