package com.mobvista.msdk.reward.i;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the rewarded video settings.
 */
public class a {

  private final long countTime;

  public a(long countTime) {
    this.countTime = countTime;
  }

  /** The buffering timeout in seconds, 0 for none. */
  public long i() {
    return countTime;
  }
}
