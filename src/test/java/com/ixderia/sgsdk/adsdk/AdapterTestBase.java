/*
 * Gives each test a fresh Activity, an adapter built through the factory from key, value pairs,
 * and a record of every listener call. The same proxy object is cast to each listener interface,
 * so all callbacks land in one ordered list.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;

import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the SDK core's part: an adapter from TGSDKADSDKFactory, with listeners that record each
 * call as "method name[, arguments]".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {

	protected final List<String> calls = new ArrayList<String>();
	protected final ITGPreloadListener preloadListener;
	protected Activity activity;
	protected TGSDKAD config;

	protected AdapterTestBase() {
		Object listeners = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ITGADListener.class, ITGPreloadListener.class,
						ITGRewardVideoADListener.class, ITGADMonitorListener.class},
				(proxy, method, args) -> {
					// For onShowFailed("facebook", "Facebook AD not ready") this records
					// "onShowFailed facebook, Facebook AD not ready"; a one-argument call has no
					// comma.
					calls.add(method.getName() + " " + String.join(", ", Arrays.copyOf(args, args.length, String[].class)));
					return null;
				});
		// Kept as the preload listener; adapter() casts the same object to the other three
		// interfaces.
		preloadListener = (ITGPreloadListener) listeners;
	}

	@Before
	public void createActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The adapter for sdk with the SGPROMO key, value pairs, its listeners set. */
	protected ITGSDKAD adapter(String sdk, String... sgpromo) {
		Map<String, String> params = new HashMap<String, String>();
		// Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < sgpromo.length; i += 2)
			params.put(sgpromo[i], sgpromo[i + 1]);
		// config is replaced on each call and is also kept by the factory under the sdk name, so
		// checkParams sees these pairs.
		config = new TGSDKAD(activity, params);
		ITGSDKAD ad = TGSDKADSDKFactory.getADSDK(sdk, config);
		ad.setADListener((ITGADListener) preloadListener);
		ad.setRewardVideoADListener((ITGRewardVideoADListener) preloadListener);
		ad.setADMonitorListener((ITGADMonitorListener) preloadListener);
		return ad;
	}

	/** checkParams, init and preload of the type, as the core starts an adapter. */
	protected TGSDKADConfig start(ITGSDKAD ad, TGSDKADConfig.TGAdType type) {
		TGSDKADConfig adConfig = new TGSDKADConfig(type);
		// When checkParams is false nothing starts, yet the config is still returned for couldShow
		// or show.
		if (ad.checkParams(config)) {
			ad.init(config);
			ad.preload(config, adConfig, preloadListener);
		}
		return adConfig;
	}
}
