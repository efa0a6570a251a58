/*
 * Adapts the Leadbolt AppTracker SDK to the ITGSDKAD contract through two placements: "video" for
 * the video and award types and "inapp" for every other type. init registers this adapter as the
 * module listener and starts a session with auto caching. preload caches the placement, and show
 * displays it only when couldShow reports it ready. Module callbacks are forwarded to the preload,
 * ad, reward and monitor listeners. onMediaFinished records whether the media finished, and
 * onModuleClosed turns that into award success or failure before clearing it.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public final class TGSDKADLeadbolt extends TGSDKADLeadboltVersion implements AppModuleListener {

	private ITGADListener listener = null;
	private ITGPreloadListener preloadListener = null;
	private ITGRewardVideoADListener rewardAdListener = null;
	private ITGADMonitorListener monitorListener = null;

    /**
     * Holds the last onMediaFinished result until the module closes and is cleared after each
     * close.
     */
    private boolean couldReward = false;

	@Override
	public void back(Activity activity) {
		
	}

    @Override
    public boolean checkParams(TGSDKAD config) {
        // Only the app key is checked, since init reads nothing else from the config.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "LeadboltAppKey");
    }

	@Override
	public boolean couldShow(TGSDKADConfig config) {
		boolean result = false;
		switch (config.type) {
            case TGAdType3rdAward:
            case TGAdType3rdVideo:
                result = AppTracker.isAdReady("video");
                break;
            default:
    			result = AppTracker.isAdReady("inapp");
			    break;
		}
		return result;
	}

	@Override
	public void init(TGSDKAD config) {
		// The listener is set before the session starts, so callbacks raised while starting reach
		// this adapter.
		AppTracker.setModuleListener(this);
		String appKey = config.getFromSGPROMO("LeadboltAppKey");
		AppTracker.startSession(config.getContext(), appKey, AppTracker.ENABLE_AUTO_CACHE);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onMediaFinished(boolean completed) {
		TGSDKUtil.debug("Leadbolt onMediaFinished: " + String.valueOf(completed));
        // The flag is overwritten rather than only set, so an unfinished play clears an earlier
        // true value; complete is reported at once only when the media finished.
        this.couldReward = completed;
		if (listener != null && completed)
			listener.onADComplete(name());
	}

	@Override
	public void onModuleCached(String placement) {
		TGSDKUtil.debug("Leadbolt onModuleCached: " + placement);
		// Every cached placement, including "inapp", is reported as a video load.
		if (preloadListener != null)
			preloadListener.onVideoADLoaded(name());

	}

	@Override
	public void onModuleClicked(String placement) {
		TGSDKUtil.debug("Leadbolt onModuleClicked: " + placement);
		if (listener != null)
			listener.onADClick(name());
	}

	@Override
	public void onModuleClosed(String placement) {
		TGSDKUtil.debug("Leadbolt onModuleClosed: " + placement);
		// The award result goes out before close. If onMediaFinished has not reported true since
		// the last close, the reward listener hears a failure.
		if (rewardAdListener != null) {
            if (this.couldReward)
                rewardAdListener.onADAwardSuccess(name());
            else
                rewardAdListener.onADAwardFailed(name(), "Leadbolt AD not completed");
        }
		if (listener != null)
			listener.onADClose(name());
        this.couldReward = false;
	}

	@Override
	public void onModuleFailed(String placement, String error,
			boolean cached) {
		// The message holds the placement and the cached flag; the error text from the SDK is not
		// included.
		String msg = "Leadbolt onModuleFailed: " + placement + ", " + String.valueOf(cached);
		TGSDKUtil.debug(msg);
		if (monitorListener != null)
			monitorListener.onADFetchFailed(name(), msg);
	}

	@Override
	public void onModuleLoaded(String placement) {
		TGSDKUtil.debug("Leadbolt onModuleLoaded: " + placement);
		// show displays a module by calling loadModule, so this callback is reported as show
		// success.
		if (listener != null)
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
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onStop(Activity activity) {
		
	}

	@Override
	public void preload(TGSDKAD config, TGSDKADConfig adconfig, ITGPreloadListener listener) {
		// A null listener leaves the earlier one in place.
		if (listener != null)
			preloadListener = listener;
		switch (adconfig.type) {
        case TGAdType3rdAward:
        case TGAdType3rdVideo:
            AppTracker.loadModuleToCache(config.getContext(), "video");
            break;
		default:
			AppTracker.loadModuleToCache(config.getContext(), "inapp");
            break;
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
		// show checks readiness first; a placement that is not cached fails at once through
		// onShowFailed instead of calling the SDK.
		if (couldShow(adconfig)) {
			switch (adconfig.type) {
	        case TGAdType3rdAward:
            case TGAdType3rdVideo:
	            AppTracker.loadModule(activity, "video");
	            break;
			default:
				AppTracker.loadModule(activity, "inapp");
	            break;
			}
		}
		else {
			if (listener != null)
				listener.onShowFailed(name(), "Leadbolt not ready");
		}
	}

	@Override
	public String name() {
		return "leadbolt";
	}

	@Override
	public String platformId() {
		return "12";
	}

}
