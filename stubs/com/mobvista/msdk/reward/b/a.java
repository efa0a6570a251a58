package com.mobvista.msdk.reward.b;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.e;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * notes the campaign each unit plays.
 */
public final class a {

  private static final a instance = new a();

  private a() {
  }

  public static a a() {
    return instance;
  }

  public void a(CampaignEx campaign, String unitId) {
    e.d("RewardCampaigns", "playing " + campaign.getId() + " for " + unitId);
  }
}
