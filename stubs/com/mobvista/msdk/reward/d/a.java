package com.mobvista.msdk.reward.d;

import com.mobvista.msdk.base.d.f;
import com.mobvista.msdk.base.utils.e;
import com.mobvista.msdk.reward.e.d;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the reporter of failed plays; a report goes to the SDK's log, not to a server.
 */
public final class a {

  private a() {
  }

  public static a a(f store) {
    return new a();
  }

  public void a(d report) {
    e.b("RewardReport", "report " + report);
  }
}
