package com.mobvista.msdk.reward.download;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.e;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * a campaign cached for a unit, with its downloaded video file.
 */
public class a {

  private static final String TAG = "RewardDownloadTask";

  private final CampaignEx campaign;
  private final String videoPath;

  public a(CampaignEx campaign, String videoPath) {
    this.campaign = campaign;
    this.videoPath = videoPath;
  }

  public CampaignEx k() {
    return campaign;
  }

  /** The local path of the campaign's video. */
  public String getVideoPath() {
    return videoPath;
  }

  /** The task is taken up by a player. */
  public void i() {
    e.d(TAG, "in use: " + campaign.getId());
  }

  /** Whether the video's playback has ended. */
  public void a(boolean ended) {
    e.d(TAG, "play ended: " + ended);
  }

  /** Whether the video has been shown. */
  public void b(boolean shown) {
    e.d(TAG, "shown: " + shown);
  }

  /** The campaign is used up: it leaves the cache. */
  public void o() {
    b.a().remove(this);
    e.d(TAG, "used up: " + campaign.getId());
  }
}
