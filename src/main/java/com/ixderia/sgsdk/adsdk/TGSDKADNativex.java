/*
 * Adapts the NativeX monetization SDK to the ITGSDKAD interface, serving one placement for every
 * ad config. init stores the TGSDKAD, picks the placement name and calls onResume. onResume opens
 * a session and fetches an ad once the session callback runs. Both the fetch and show pass this
 * object as the event listener, so onEvent turns NativeX events into calls on whichever of the
 * four listeners has been set. The placement name and the stored TGSDKAD are shared by all later
 * calls, so init has to run first.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADNativex extends TGSDKADNativexVersion implements OnAdEventV2  , RewardListener {
    /**
     * Null until init. onResume reads it for the context and the app id, so onResume cannot run
     * before init has stored it.
     */
    private TGSDKAD _tgsdkad = null;
    private ITGADListener listener = null;
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    private ITGADMonitorListener monitorListener = null;
    /**
     * Default placement, replaced in init only by a non-null, non-empty NativeXPlacementName
     * value.
     */
    private String _placementName = "adscene";

    @Override
    public String platformId() {
        return "9";
    }

    @Override
    public String name() {
        return "nativex";
    }

    @Override
    public boolean checkParams(TGSDKAD tgsdkad) {
        // Validation is delegated to the shared factory, keyed by this adapter's name and the
        // NativeXAPPID entry, the same entry onResume reads to open the session.
        return TGSDKADSDKFactory.checkADSDKParams(name(), "NativeXAPPID");
    }

    @Override
    public void init(TGSDKAD tgsdkad) {
        _tgsdkad = tgsdkad;

        // Read before onResume is called below, so the first fetch already uses the configured
        // placement.
        String placementName = tgsdkad.getFromSGPROMO("NativeXPlacementName");
        if(placementName!=null && placementName.length()>0){
            _placementName = placementName;
        }

        MonetizationManager.enableLogging(TGSDK.getInstance().enableLog);

        // Creates the session and fetches the first ad
        Activity ctx = (Activity)tgsdkad.getContext();
        // The context must be an Activity, since it is cast before being handed to onResume, which
        // uses it for the fetch.
        onResume(ctx);
    }

    @Override
    public void setADListener(ITGADListener listener) {
        this.listener = listener;
    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener listener) {
        // A null argument is ignored and keeps any monitor listener already set, whereas
        // setADListener accepts null and clears its listener.
        if(listener!=null){
            this.monitorListener = listener;
        }
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }

    @Override
    public void preload(TGSDKAD tgsdkad, TGSDKADConfig cfg, ITGPreloadListener listener) {
        // A null listener leaves the earlier preload listener in place. No fetch starts here; the
        // loaded notice comes from the FETCHED event of the fetch begun in onResume.
        if (listener != null) {
            this.preloadListener = listener;
        }
        // Registers this object for NativeX reward callbacks, which arrive in onRedeem.
        MonetizationManager.setRewardListener(this);
    }

    @Override
    public boolean couldShow(TGSDKADConfig cfg) {
        // The config is not consulted; readiness is asked only for the single placement chosen in
        // init.
        return MonetizationManager.isAdReady(_placementName);
    }

    @Override
    public void show(final Activity activity, TGSDKAD tgsdkad, TGSDKADConfig cfg) {
        // Passing this as the listener routes the display's events to onEvent.
        MonetizationManager.showAd(activity, _placementName, this);
    }

    @Override
    public void onResume(final Activity activity) {
        // Opens a new session on every call, using the application context and the NativeXAPPID
        // value. The fetch sits inside the callback, so it only starts after the session reply.
        MonetizationManager.createSession(_tgsdkad.getContext().getApplicationContext(), _tgsdkad.getFromSGPROMO("NativeXAPPID"), new SessionListener() {
            @Override
            public void createSessionCompleted(boolean status, boolean isCachedNewSessionFields, String message) {
                TGSDKUtil.debug("NativeX createSessionCompleted(" + String.valueOf(status) + ", " + String.valueOf(isCachedNewSessionFields)+ ", " + message +",)");
                // The fetch runs whether status is true or false.
                MonetizationManager.fetchAd(activity, _placementName, TGSDKADNativex.this);
            }
        });
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRedeem(RedeemRewardData data) {
    }

    @Override
    public void onEvent(AdEvent evt, AdInfo adInfo, String variable) {
        // Each event is logged with its extra text, then mapped to at most one listener call.
        // ALREADY_FETCHED, DOWNLOADING, EXPIRED, IMPRESSION_CONFIRMED, BEFORE_DISPLAY, DISPLAYED
        // and unmatched values only log.
        switch (evt) {
            // Leaving the app is reported as a click.
            case USER_NAVIGATES_OUT_OF_APP:{
                TGSDKUtil.debug("NativeX onEvent(USER_NAVIGATES_OUT_OF_APP, " + variable + ")");

                if (listener != null) {
                    listener.onADClick(name());
                }
                break;
            }
            case DISMISSED:{
                TGSDKUtil.debug("NativeX onEvent(DISMISSED, " + variable + ")");

                if (listener != null) {
                    listener.onADClose(name());
                }
                break;
            }
            // A conversion is taken as the reward grant, and it goes only to the reward listener.
            case AD_CONVERTED:{
                TGSDKUtil.debug("NativeX onEvent(AD_CONVERTED, " + variable + ")");

                if (rewardAdListener != null) {
                    rewardAdListener.onADAwardSuccess(name());
                }
                break;
            }
            // ERROR and NO_AD are both reported to the monitor as fetch failures, with the logged
            // text as the reason.
            case ERROR:{
                TGSDKUtil.debug("NativeX onEvent(ERROR, " + variable + ")");

                if (monitorListener != null) {
                    monitorListener.onADFetchFailed(name(), "NativeX onEvent(ERROR, " + variable + ")");
                }
                break;
            }
            case ALREADY_FETCHED:{
                TGSDKUtil.debug("NativeX onEvent(ALREADY_FETCHED, " + variable + ")");
                break;
            }
            case NO_AD:{
                TGSDKUtil.debug("NativeX onEvent(NO_AD, " + variable + ")");

                if (monitorListener != null) {
                    monitorListener.onADFetchFailed(name(), "NativeX onEvent(NO_AD, " + variable + ")");
                }
                break;
            }
            // Answers the preload; if no preload listener is set yet, the loaded notice is
            // dropped.
            case FETCHED:{
                TGSDKUtil.debug("NativeX onEvent(FETCHED, " + variable + ")");

                if(preloadListener!=null){
                    preloadListener.onVideoADLoaded(name());
                }
                break;
            }
            // ALREADY_SHOWN is the event treated as a successful show.
            case ALREADY_SHOWN:{
                TGSDKUtil.debug("NativeX onEvent(ALREADY_SHOWN, " + variable + ")");

                if (listener != null) {
                    listener.onShowSuccess(name());
                }
                break;
            }
            case DOWNLOADING:{
                TGSDKUtil.debug("NativeX onEvent(DOWNLOADING, " + variable + ")");
                break;
            }
            case EXPIRED:{
                TGSDKUtil.debug("NativeX onEvent(EXPIRED, " + variable + ")");
                break;
            }
            case IMPRESSION_CONFIRMED:{
                TGSDKUtil.debug("NativeX onEvent(IMPRESSION_CONFIRMED, " + variable + ")");
                break;
            }
            // Completion goes to the general listener. The reward comes separately from
            // AD_CONVERTED, so a completed video and a granted reward are distinct events.
            case VIDEO_COMPLETED:{
                TGSDKUtil.debug("NativeX onEvent(VIDEO_COMPLETED, " + variable + ")");

                if (listener != null) {
                    listener.onADComplete(name());
                }
                break;
            }
            case BEFORE_DISPLAY:{
                TGSDKUtil.debug("NativeX onEvent(BEFORE_DISPLAY, " + variable + ")");
                break;
            }
            case DISPLAYED:{
                TGSDKUtil.debug("NativeX onEvent(DISPLAYED, " + variable + ")");
                break;
            }
            default: {
                TGSDKUtil.debug("NativeX onEvent(UNKNOW, " + variable + ")");
                break;
            }
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,
            String[] permissions, int[] grantResults) {

    }

    @Override
    public void back(Activity activity) {
    }
}
