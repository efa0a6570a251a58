package com.mobvista.msdk.base.d;

import android.content.Context;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the SDK's store, where reports wait to be sent.
 */
public final class f {

  private static f instance;

  private f(Context context) {
  }

  public static synchronized f a(Context context) {
    if (instance == null) {
      instance = new f(context.getApplicationContext());
    }
    return instance;
  }
}
