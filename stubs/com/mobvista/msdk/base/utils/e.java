package com.mobvista.msdk.base.utils;

import android.util.Log;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the SDK's log, on android.util.Log.
 */
public final class e {

  private e() {
  }

  public static void b(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
