package com.mobvista.msdk.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the device's network type.
 */
public final class b {

  private b() {
  }

  /** The active network's type name, or "none" without one. */
  public static String o(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info == null ? "none" : info.getTypeName();
  }
}
