package com.mobvista.msdk.reward.e;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * a report of a failed play.
 */
public class d {

  private final String key;
  private final String networkType;
  private final String url;
  private final String reason;

  public d(String key, String networkType, String url, String reason) {
    this.key = key;
    this.networkType = networkType;
    this.url = url;
    this.reason = reason;
  }

  @Override
  public String toString() {
    return "key=" + key + "&network_type=" + networkType + "&url=" + url + "&reason=" + reason;
  }
}
