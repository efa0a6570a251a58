package com.mobvista.msdk.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.e;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the click handler of one unit.
 */
public class a {

  private static final String TAG = "ClickHandler";

  private final Context context;
  private final String unitId;

  public a(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  /** Opens the campaign's click url, then tells the listener of the click. */
  public void a(Campaign campaign, MvNativeHandler.NativeAdListener listener) {
    String url = campaign.getClickURL();
    e.b(TAG, "click " + campaign.getId() + " of " + unitId + ": " + url);
    if (!TextUtils.isEmpty(url)) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (ActivityNotFoundException exception) {
        e.d(TAG, "no app opens " + url);
      }
    }
    if (listener != null) {
      listener.onAdClick(campaign);
    }
  }

  /** Follows the click url ahead of the play, without opening it. */
  public void a(CampaignEx campaign) {
    e.b(TAG, "pre-click " + campaign.getId() + " of " + unitId + ": " + campaign.getClickURL());
  }
}
