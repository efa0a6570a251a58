package com.mobvista.msdk.reward.c;

import com.mobvista.msdk.base.utils.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the rewarded video manager: what has been sent and shown, and the app's reward callback.
 */
public final class a {

  private static final String TAG = "RewardVideoListener";
  private static final a instance = new a();

  private final Map<String, Long> impressions = new HashMap<String, Long>();
  private final Map<String, String> shownCampaigns = new HashMap<String, String>();
  private final Listener listener = new Listener();

  private a() {
  }

  public static a d() {
    return instance;
  }

  /** The impression urls sent, with the time each was first sent. */
  public Map<String, Long> a() {
    return impressions;
  }

  /** The campaign last shown for each unit. */
  public Map<String, String> b() {
    return shownCampaigns;
  }

  public void a(String unitId, String campaignId) {
    shownCampaigns.put(unitId, campaignId);
  }

  public Listener e() {
    return listener;
  }

  /** The app's reward callback; each call goes to the SDK's log. */
  public static final class Listener {

    /** The video has started showing. */
    public void a() {
      e.b(TAG, "onVideoAdShow");
    }

    public void a(String error) {
      e.b(TAG, "onShowFail: " + error);
    }

    public void a(boolean rewarded) {
      e.b(TAG, "onAdClose: rewarded=" + rewarded);
    }

    public void b(String unitId) {
      e.b(TAG, "onVideoAdClicked: " + unitId);
    }
  }
}
