package com.mobvista.msdk.reward.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the settings the server gave, per app and unit.
 */
public final class b {

  private static final b instance = new b();
  private static final Map<String, c> unitSettings = new HashMap<String, c>();
  private static a rewardSettings = null;

  private b() {
  }

  public static b a() {
    return instance;
  }

  /** The unit's settings, or null when none were given. */
  public static c a(String appId, String unitId) {
    return unitSettings.get(appId + "_" + unitId);
  }

  public static void a(String appId, String unitId, c settings) {
    unitSettings.put(appId + "_" + unitId, settings);
  }

  /** The rewarded video settings, or null before any were given. */
  public static a b() {
    return rewardSettings;
  }

  public static void a(a settings) {
    rewardSettings = settings;
  }

  /** Falls back on default settings, with no buffering timeout, when none were given. */
  public static void c() {
    if (rewardSettings == null) {
      rewardSettings = new a(0);
    }
  }
}
