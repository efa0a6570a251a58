/*
 * Runs one ad adapter through the calls the SDK core makes and prints each listener callback. The
 * sgpromo system property becomes the SGPROMO map inside a TGSDKAD, and the sdk property picks the
 * adapter from TGSDKADSDKFactory. A single proxy stands in for all four listener interfaces. The
 * run stops early on an unknown name or when checkParams is false; otherwise it inits, preloads,
 * shows if couldShow allows, then replays the Activity lifecycle.
 */
import android.app.Activity;

import com.ixderia.sgsdk.adsdk.TGSDKADSDKFactory;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the SDK core's part for one adapter, with Robolectric as the Android host:
 * mvn -q -Pexample test -Dsdk=chartboost -Dtype=TGAdType3rdAward -Dsgpromo=ChartboostAppId=a1,ChartboostAppSignature=s1
 * Each listener call prints a line: listener, method, arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, String> sgpromo = new HashMap<String, String>();
		// Only the first '=' splits a pair, so "k=a=b" gives key k and value "a=b". Pairs with no
		// '=' or an empty key are skipped, including the lone empty string from an unset property,
		// and a repeated key keeps its last value.
		for (String pair : System.getProperty("sgpromo", "").split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				sgpromo.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		TGSDKAD config = new TGSDKAD(activity, sgpromo);
		String sdk = System.getProperty("sdk", "chartboost");
		ITGSDKAD ad = TGSDKADSDKFactory.getADSDK(sdk, config);
		if (ad == null) {
			System.out.println("no adapter named " + sdk);
			return;
		}
		Object listeners = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ITGADListener.class, ITGPreloadListener.class,
						ITGRewardVideoADListener.class, ITGADMonitorListener.class},
				(proxy, method, args) -> {
					// Copying the arguments into a String[] works because every listener method
					// takes only Strings.
					System.out.println(method.getDeclaringClass().getSimpleName() + " " + method.getName() + " "
							+ String.join(", ", Arrays.copyOf(args, args.length, String[].class)));
					return null;
				});
		ad.setADListener((ITGADListener) listeners);
		ad.setADMonitorListener((ITGADMonitorListener) listeners);
		ad.setRewardVideoADListener((ITGRewardVideoADListener) listeners);

		System.out.println(sdk + " " + ad.version() + ", platform " + ad.platformId());
		if (!ad.checkParams(config)) {
			System.out.println("checkParams: false, the adapter is not started");
			return;
		}
		ad.init(config);
		// valueOf throws IllegalArgumentException for a type name outside TGAdType.
		TGSDKADConfig adConfig = new TGSDKADConfig(
				TGSDKADConfig.TGAdType.valueOf(System.getProperty("type", "TGAdType3rdAward")));
		System.out.println("preload " + adConfig.type);
		ad.preload(config, adConfig, (ITGPreloadListener) listeners);
		boolean ready = ad.couldShow(adConfig);
		System.out.println("couldShow: " + ready);
		if (ready) {
			System.out.println("show");
			ad.show(activity, config, adConfig);
		}
		System.out.println("lifecycle: onStart, onResume, onPause, onStop, back, onDestroy");
		ad.onStart(activity);
		ad.onResume(activity);
		ad.onPause(activity);
		ad.onStop(activity);
		ad.back(activity);
		ad.onDestroy(activity);
	}
}
