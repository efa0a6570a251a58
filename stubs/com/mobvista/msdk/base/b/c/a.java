package com.mobvista.msdk.base.b.c;

import android.content.Context;

import com.mobvista.msdk.base.utils.e;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the impression tracker; a tracked url goes to the SDK's log, not to a server.
 */
public class a {

  public a(Context context) {
  }

  public void a(String url) {
    e.b("ImpressionTracker", "impression sent: " + url);
  }
}
