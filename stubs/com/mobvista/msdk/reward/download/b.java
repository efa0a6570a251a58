package com.mobvista.msdk.reward.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the cache of downloaded campaigns, one per unit.
 */
public final class b {

  private static final b instance = new b();

  private final Map<String, a> tasks = new HashMap<String, a>();

  private b() {
  }

  public static b a() {
    return instance;
  }

  /** The task cached for the unit, or null. */
  public a a(String unitId) {
    return tasks.get(unitId);
  }

  /** Caches the task for the unit, in place of any earlier one. */
  public void a(String unitId, a task) {
    tasks.put(unitId, task);
  }

  void remove(a task) {
    tasks.values().remove(task);
  }
}
