/*
 * Runs each adapter's normal preload and show path and checks the exact listener calls in order.
 * preloadAndShow starts the adapter, asserts couldShow, clears the record and shows, so the
 * returned list holds only what the show produced.
 */
package com.ixderia.sgsdk.adsdk;

import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdAward;
import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdCP;
import static com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType.TGAdType3rdVideo;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import org.junit.Test;

/** Each adapter's main job, through the factory and its SDK. */
public class AdapterJobsTest extends AdapterTestBase {

	/** Preloads, shows and returns what the listeners heard from the show. */
	private java.util.List<String> preloadAndShow(ITGSDKAD ad, TGSDKADConfig.TGAdType type) {
		TGSDKADConfig adConfig = start(ad, type);
		assertTrue(ad.couldShow(adConfig));
		calls.clear();
		ad.show(activity, config, adConfig);
		// The returned list is the shared record itself, so a caller must compare it before the
		// next preloadAndShow clears it.
		return calls;
	}

	@Test
	public void chartboostRewardedVideo() {
		ITGSDKAD ad = adapter("chartboost", "ChartboostAppId", "a1", "ChartboostAppSignature", "s1");
		TGSDKADConfig award = start(ad, TGAdType3rdAward);
		// Preload alone produced one load callback before any show.
		assertEquals(asList("onVideoADLoaded chartboost"), calls);
		assertTrue(ad.couldShow(award));
		ad.show(activity, config, award);
		// The expected order puts a second onVideoADLoaded right after onShowSuccess, ahead of the
		// award, complete and close.
		assertEquals(asList("onVideoADLoaded chartboost", "onShowSuccess chartboost",
				"onVideoADLoaded chartboost", "onADAwardSuccess chartboost",
				"onADComplete chartboost", "onADClose chartboost"), calls);
	}

	@Test
	public void facebookRewardedVideoAndInterstitial() {
		ITGSDKAD ad = adapter("facebook", "FacebookPlacementId", "p1");
		assertEquals(asList("onShowSuccess facebook", "onADComplete facebook", "onADAwardSuccess facebook",
				"onADClose facebook"), preloadAndShow(ad, TGAdType3rdAward));
		// The CP type expects only show and close, with no award or complete.
		assertEquals(asList("onShowSuccess facebook", "onADClose facebook"), preloadAndShow(ad, TGAdType3rdCP));
	}

	@Test
	public void leadboltVideo() {
		ITGSDKAD ad = adapter("leadbolt", "LeadboltAppKey", "k1");
		assertEquals(asList("onShowSuccess leadbolt", "onADComplete leadbolt",
				"onADAwardSuccess leadbolt", "onADClose leadbolt"), preloadAndShow(ad, TGAdType3rdVideo));
	}

	@Test
	public void nativexFetchesOnInitAndRewards() {
		ITGSDKAD ad = adapter("nativex", "NativeXAPPID", "n1", "NativeXPlacementName", "level");
		// No onShowSuccess is expected for this adapter's show.
		assertEquals(asList("onADComplete nativex", "onADAwardSuccess nativex", "onADClose nativex"),
				preloadAndShow(ad, TGAdType3rdAward));
	}

	@Test
	public void unityadsRewardedPlacementAndPlainVideo() {
		ITGSDKAD ad = adapter("unityads", "UnityadsGameId", "g1");
		// Here a fresh onVideoADLoaded comes last, after onADClose, for both the award and the
		// video type.
		assertEquals(asList("onShowSuccess unityads", "onADAwardSuccess unityads",
				"onADComplete unityads", "onADClose unityads", "onVideoADLoaded unityads"),
				preloadAndShow(ad, TGAdType3rdAward));
		assertEquals(asList("onShowSuccess unityads", "onADComplete unityads", "onADClose unityads",
				"onVideoADLoaded unityads"), preloadAndShow(ad, TGAdType3rdVideo));
	}
}
