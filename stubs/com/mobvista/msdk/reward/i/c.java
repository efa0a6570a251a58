package com.mobvista.msdk.reward.i;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * one unit's settings.
 */
public class c {

  private final double rewardRate;
  private final int preClick;

  public c(double rewardRate, int preClick) {
    this.rewardRate = rewardRate;
    this.preClick = preClick;
  }

  /** The share of shows that reward, 1 for all. */
  public double d() {
    return rewardRate;
  }

  /** 1 when a campaign flagged for it is clicked before it plays. */
  public int e() {
    return preClick;
  }
}
