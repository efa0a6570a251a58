package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * a campaign with its video and tracking settings.
 */
public class CampaignEx extends Campaign {

  private int watchMile;
  private int videoLength;
  private String noticeUrl;
  private String impressionURL;
  private String onlyImpressionURL;
  private boolean preClick;

  public int getWatchMile() {
    return watchMile;
  }

  public void setWatchMile(int watchMile) {
    this.watchMile = watchMile;
  }

  public int getVideoLength() {
    return videoLength;
  }

  public void setVideoLength(int videoLength) {
    this.videoLength = videoLength;
  }

  public String getNoticeUrl() {
    return noticeUrl;
  }

  public void setNoticeUrl(String noticeUrl) {
    this.noticeUrl = noticeUrl;
  }

  public String getImpressionURL() {
    return impressionURL;
  }

  public void setImpressionURL(String impressionURL) {
    this.impressionURL = impressionURL;
  }

  public String getOnlyImpressionURL() {
    return onlyImpressionURL;
  }

  public void setOnlyImpressionURL(String onlyImpressionURL) {
    this.onlyImpressionURL = onlyImpressionURL;
  }

  public boolean isPreClick() {
    return preClick;
  }

  public void setPreClick(boolean preClick) {
    this.preClick = preClick;
  }
}
