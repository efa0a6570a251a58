/*
 * Checks the adapters' refusals and failure reports: missing parameters, show before an ad is
 * ready, load failures, rewarded ads closed early, the facebook adapter's placement key fallback,
 * and how every unityads error reaches the listeners. Several tests call an adapter's SDK
 * callbacks directly by casting it to the SDK listener interface it implements.
 */
package com.ixderia.sgsdk.adsdk;

import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdAward;
import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdCP;
import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdVideo;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.RewardedVideoAdListener;
import com.apptracker.android.listener.AppModuleListener;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The rules and error paths the adapters' jobs rest on. */
public class AdapterRulesTest extends AdapterTestBase {

	@Test
	public void checkParamsIsFalseWithoutARequiredKey() {
		// Each adapter gets fewer keys than its AdapterJobsTest case supplies, or an empty value
		// in their place, and checkParams must say false.
		assertFalse(adapter("chartboost", "ChartboostAppId", "a1").checkParams(config));
		assertFalse(adapter("facebook", "FacebookRewardedPlacementId", "p1").checkParams(config));
		assertFalse(adapter("leadbolt", "LeadboltAppKey", "").checkParams(config));
		assertFalse(adapter("nativex", "NativeXPlacementName", "level").checkParams(config));
		assertFalse(adapter("unityads").checkParams(config));
	}

	@Test
	public void showBeforeTheAdIsReadyFails() {
		ITGSDKAD facebook = adapter("facebook", "FacebookPlacementId", "");
		// Shown before any preload, so it fails as not ready.
		facebook.show(activity, config, new TGSDKADConfig(TGAdType3rdAward));
		// The empty placement value makes this preload fail, and the show after it still reports
		// not ready.
		facebook.preload(config, new TGSDKADConfig(TGAdType3rdCP), preloadListener);
		facebook.show(activity, config, new TGSDKADConfig(TGAdType3rdCP));
		ITGSDKAD leadbolt = adapter("leadbolt", "LeadboltAppKey", "k1");
		leadbolt.init(config);
		leadbolt.show(activity, config, new TGSDKADConfig(TGAdType3rdVideo));
		ITGSDKAD unityads = adapter("unityads", "UnityadsGameId", "");
		// init with an empty game id reports INITIALIZE_FAILED twice, as a show failure and as a
		// fetch failure, before either show is tried.
		unityads.init(config);
		unityads.show(activity, config, new TGSDKADConfig(TGAdType3rdAward));
		unityads.show(activity, config, new TGSDKADConfig(TGAdType3rdCP));
		assertEquals(asList("onShowFailed facebook, Facebook AD not ready",
				"onADFetchFailed facebook, Facebook onError: , 1001 - No placement id",
				"onShowFailed facebook, Facebook AD not ready", "onShowFailed leadbolt, Leadbolt not ready",
				"onShowFailed unityads, INITIALIZE_FAILED", "onADFetchFailed unityads, INITIALIZE_FAILED",
				"onShowFailed unityads, UnityAds AD rewardedVideoZone not ready",
				"onShowFailed unityads, I am UnityAds, I could to play video ad."), calls);
	}

	@Test
	public void loadFailuresReachTheMonitor() {
		ITGSDKAD chartboost = adapter("chartboost", "ChartboostAppId", "a1");
		// These adapters skip checkParams, so init and preload run on missing keys, and their
		// SDKs' load failures reach onADFetchFailed.
		chartboost.init(config);
		chartboost.preload(config, new TGSDKADConfig(TGAdType3rdAward), preloadListener);
		ITGSDKAD leadbolt = adapter("leadbolt");
		leadbolt.init(config);
		leadbolt.preload(config, new TGSDKADConfig(TGAdType3rdVideo), preloadListener);
		// nativex reports its fetch failure from init alone, with no preload call.
		adapter("nativex").init(config);
		adapter("unityads", "UnityadsGameId", "").init(config);
		assertEquals(asList("onADFetchFailed chartboost, Chartboost didFailToLoadRewardedVideo : Default - SESSION_NOT_STARTED",
				"onADFetchFailed leadbolt, Leadbolt onModuleFailed: video, true",
				"onADFetchFailed nativex, NativeX onEvent(ERROR, adscene)",
				"onShowFailed unityads, INITIALIZE_FAILED", "onADFetchFailed unityads, INITIALIZE_FAILED"), calls);
	}

	@Test
	public void rewardedAdClosedBeforeItsEndIsNotRewarded() {
		((ChartboostDelegate) adapter("chartboost")).didCloseRewardedVideo("Default");
		((RewardedVideoAdListener) adapter("facebook")).onRewardedVideoClosed();
		AppModuleListener leadbolt = (AppModuleListener) adapter("leadbolt");
		// After true then false, the expected list has one onADComplete and an award failure at
		// close.
		leadbolt.onMediaFinished(true);
		leadbolt.onMediaFinished(false);
		leadbolt.onModuleClosed("video");
		((IUnityAdsListener) adapter("unityads")).onUnityAdsFinish("rewardedVideoZone", UnityAds.FinishState.SKIPPED);
		assertEquals(asList("onADAwardFailed chartboost, Chartboost RewardVideo not complete", "onADClose chartboost",
				"onADAwardFailed facebook, Facebook Reward AD could not completed", "onADClose facebook",
				"onADComplete leadbolt", "onADAwardFailed leadbolt, Leadbolt AD not completed", "onADClose leadbolt",
				"onADSkip unityads", "onADAwardFailed unityads, unityads AD not completed", "onADClose unityads"), calls);
	}

	@Test
	public void facebookPlacementsFallBackOnFacebookPlacementId() {
		// TGSDK is one shared instance, so finally resets the flag for later tests. While the flag
		// is on, TGSDKUtil.debug writes under the tag "TGSDK", which the assertion reads.
		TGSDK.getInstance().enableLog = true;
		try {
			// The expected loads show that the rewarded key serves only the award type and the
			// interstitial key only CP; every other type uses FacebookPlacementId.
			ITGSDKAD ad = adapter("facebook", "FacebookPlacementId", "main", "FacebookRewardedPlacementId", "rewarded");
			ad.preload(config, new TGSDKADConfig(TGAdType3rdAward), preloadListener);
			ad.preload(config, new TGSDKADConfig(TGAdType3rdCP), preloadListener);
			ad = adapter("facebook", "FacebookPlacementId", "main", "FacebookInterstitialPlacementId", "popup");
			ad.preload(config, new TGSDKADConfig(TGAdType3rdVideo), preloadListener);
			ad.preload(config, new TGSDKADConfig(TGAdType3rdCP), preloadListener);
		} finally {
			TGSDK.getInstance().enableLog = false;
		}
		List<String> loaded = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TGSDK"))
			loaded.add(item.msg);
		assertEquals(asList("Facebook onAdLoaded: rewarded", "Facebook onAdLoaded: main",
				"Facebook onAdLoaded: main", "Facebook onAdLoaded: popup"), loaded);
	}

	@Test
	public void unityStatesMapToTheAdaptersMessages() {
		IUnityAdsListener ad = (IUnityAdsListener) adapter("unityads");
		List<String> expected = new ArrayList<String>();
		// Every UnityAdsError value is expected to produce a show failure and a fetch failure,
		// each carrying the error's name.
		for (UnityAds.UnityAdsError error : UnityAds.UnityAdsError.values()) {
			ad.onUnityAdsError(error, "");
			expected.addAll(asList("onShowFailed unityads, " + error, "onADFetchFailed unityads, " + error));
		}
		// An ERROR finish ends like a skip, without the onADSkip call.
		ad.onUnityAdsFinish("rewardedVideoZone", UnityAds.FinishState.ERROR);
		expected.addAll(asList("onADAwardFailed unityads, unityads AD not completed", "onADClose unityads"));
		assertEquals(expected, calls);
	}
}
