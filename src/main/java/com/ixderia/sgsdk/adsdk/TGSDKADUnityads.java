/*
 * Adapts the Unity Ads SDK to the ITGSDKAD interface, mapping the plain video ad type to one
 * placement and the rewarded type to another. init starts Unity Ads with this object as its
 * listener. From then on the SDK's ready, start, finish and error callbacks become calls on the
 * stored listeners. couldShow and show both choose the placement from the config type and check
 * readiness, and any other type is not served. Listeners can be set at any time and are read when
 * a callback arrives or a show fails.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class TGSDKADUnityads extends TGSDKADUnityadsVersion implements IUnityAdsListener {
    private ITGADListener listener = null;
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    private ITGADMonitorListener monitorListener = null;
    /**
     * Placement for TGAdType3rdVideo; the reward listener is never told about its finish.
     */
    private static final String defaultZone = "defaultZone"; // 视频广告
    /**
     * Placement for TGAdType3rdAward; onUnityAdsFinish compares against it to decide whether the
     * reward listener hears of a finish.
     */
    private static final String rewardedVideoZone = "rewardedVideoZone"; // 视频奖励广告

    @Override
    public String platformId() {
        return "5";
    }

    @Override
    public String name() {
        return "unityads";
    }

    @Override
    public boolean checkParams(TGSDKAD tgsdkad) {
        return TGSDKADSDKFactory.checkADSDKParams(name(), "UnityadsGameId");
    }

    @Override
    public void init(TGSDKAD tgsdkad) {
        // The context must be an Activity, as it is cast before being passed to initialize.
        Activity ctx = (Activity)tgsdkad.getContext();

        String unityGameId = tgsdkad.getFromSGPROMO("UnityadsGameId");
        // The debugEnv flag is passed as the last initialize argument and also switches on debug
        // mode below. This object is registered for all Unity Ads callbacks.
        UnityAds.initialize(ctx, unityGameId, this, TGSDK.getInstance().debugEnv);
        if(TGSDK.getInstance().debugEnv){
            UnityAds.setDebugMode(true);
        }
    }

    @Override
    public void setADListener(ITGADListener listener) {
        this.listener = listener;
    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener listener) {
        // A null argument keeps the current monitor listener.
        if(listener!=null){
            this.monitorListener = listener;
        }
    }

    @Override
    public void preload(TGSDKAD tgsdkad, TGSDKADConfig cfg, ITGPreloadListener listener) {
        // Only stores the listener, null included. Nothing is requested here; the loaded notice
        // comes from onUnityAdsReady.
        this.preloadListener = listener;
    }

    @Override
    public boolean couldShow(TGSDKADConfig cfg) {
        // Readiness is checked per ad type. For example, a TGAdType3rdAward config asks only about
        // rewardedVideoZone, and any type other than the two gives false. The placement state is
        // looked up only in debugEnv, where it serves just the log line.
        switch (cfg.type) {
            case TGAdType3rdVideo: {
                if (TGSDK.getInstance().debugEnv) {
                    TGSDKUtil.debug("UnityAds Video AD " + defaultZone + " State : " + showPlacementState(defaultZone));
                }
                return UnityAds.isReady(defaultZone);
            }
            case TGAdType3rdAward: {
                if (TGSDK.getInstance().debugEnv) {
                    TGSDKUtil.debug("UnityAds Reward AD " + rewardedVideoZone + " State : " + showPlacementState(rewardedVideoZone));
                }
                return UnityAds.isReady(rewardedVideoZone);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void show(final Activity activity, TGSDKAD tgsdkad, TGSDKADConfig cfg) {
        // Readiness is checked again here, independent of couldShow. A placement that is not
        // ready, or any other ad type, gives onShowFailed instead of a show.
        switch (cfg.type) {
            case TGAdType3rdVideo: {
                boolean ready = UnityAds.isReady(defaultZone);
                if (ready) {
                    UnityAds.show(activity, defaultZone);
                } else {
                    if (listener != null) {
                        listener.onShowFailed(name(), "UnityAds AD " + defaultZone + " not ready");
                    }
                }

                break;
            }
            case TGAdType3rdAward: {
                boolean ready = UnityAds.isReady(rewardedVideoZone);
                if (ready) {
                    UnityAds.show(activity, rewardedVideoZone);
                } else {
                    if (listener != null) {
                        listener.onShowFailed(name(), "UnityAds AD " + rewardedVideoZone + " not ready");
                    }
                }

                break;
            }
            default:
                TGSDKUtil.debug("I am UnityAds, I could to play video ad.");
                if (listener != null) {
                    listener.onShowFailed(name(), "I am UnityAds, I could to play video ad.");
                }
        }
    }

    @Override
    public void onPause(Activity activity) {
        //是否支持暂停恢复，不支持此功能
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
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Error values not matched below keep the UNKNOW label.
        String msg = "UNKNOW";
        switch (unityAdsError) {
            case FILE_IO_ERROR: {
                msg = "FILE_IO_ERROR";
                break;
            }
            case SHOW_ERROR: {
                msg = "SHOW_ERROR";
                break;
            }
            case INTERNAL_ERROR: {
                msg = "INTERNAL_ERROR";
                break;
            }
            case INITIALIZE_FAILED: {
                msg = "INITIALIZE_FAILED";
                break;
            }
            case INIT_SANITY_CHECK_FAIL: {
                msg = "INIT_SANITY_CHECK_FAIL";
                break;
            }
            case DEVICE_ID_ERROR: {
                msg = "DEVICE_ID_ERROR";
                break;
            }
            case NOT_INITIALIZED: {
                msg = "NOT_INITIALIZED";
                break;
            }
            case VIDEO_PLAYER_ERROR: {
                msg = "VIDEO_PLAYER_ERROR";
                break;
            }
            case AD_BLOCKER_DETECTED:{
                msg = "AD_BLOCKER_DETECTED";
                break;
            }
        }
        TGSDKUtil.debug("UnityAds onUnityAdsError: " + message + ", " + msg);

        // The same label goes to the listener as a show failure and to the monitor as a fetch
        // failure, whichever stage raised the error.
        if (listener != null) {
            listener.onShowFailed(name(), msg);
        }

        if(monitorListener != null){
            monitorListener.onADFetchFailed(name(), msg);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Only COMPLETED counts as success. ERROR, SKIPPED and any other state give an award
        // failure to the reward listener, which hears of the rewarded placement alone.
        boolean success = false;
        switch (finishState) {
            case ERROR: {
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", ERROR");
                break;
            }
            case COMPLETED: {
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", COMPLETED");
                success = true;
                break;
            }
            case SKIPPED: {
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", SKIPPED");
                // Only a skip is reported to the monitor; ERROR and other states just log.
                if(monitorListener != null){
                    monitorListener.onADSkip(name());
                }
                break;
            }
            default: {
                TGSDKUtil.debug("UnityAds onUnityAdsFinish: " + placementId + ", OTHER");
                break;
            }
        }

        if (rewardAdListener != null && rewardedVideoZone.equals(placementId)) {
            if (success) {
                rewardAdListener.onADAwardSuccess(name());
            } else {
                rewardAdListener.onADAwardFailed(name(), "unityads AD not completed");
            }
        }

        // For either placement, the general listener gets onADComplete only on COMPLETED, then
        // onADClose in every case. A skipped rewarded video, for example, yields onADSkip, then
        // onADAwardFailed, then onADClose.
        if (listener != null) {
            if(success) {
                listener.onADComplete(name());
            }
            listener.onADClose(name());
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        TGSDKUtil.debug("UnityAds onUnityAdsReady");

        // The placement id is not checked, so either placement becoming ready reports a load to
        // the preload listener.
        if(preloadListener!=null){
            preloadListener.onVideoADLoaded(name());
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        TGSDKUtil.debug("UnityAds onUnityAdsStart");

        // The start of playback on either placement is reported as a successful show.
        if (listener != null) {
            listener.onShowSuccess(name());
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,
            String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void back(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Turns the placement state into a label for the debug log; a state outside the five listed
     * cases stays unknow.
     */
    private String showPlacementState(String placement){
        UnityAds.PlacementState status = UnityAds.getPlacementState(placement);

        String state = "unknow";
        switch (status) {
            case DISABLED: {
                state = "DISABLED";
                break;
            }
            case NO_FILL: {
                state = "NO_FILL";
                break;
            }
            case NOT_AVAILABLE: {
                state = "NOT_AVAILABLE";
                break;
            }
            case READY: {
                state = "READY";
                break;
            }
            case WAITING: {
                state = "WAITING";
                break;
            }
        }

        return state;
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener rewardAdListener) {
        // The stored listener is read only in onUnityAdsFinish, and only for finishes of
        // rewardedVideoZone.
        this.rewardAdListener = rewardAdListener;
    }
}
