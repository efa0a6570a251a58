package com.mobvista.msdk.reward.player;

/**
 * Runs the player's access$4000 step first and then calls onPlayStarted on D. Keep that order.
 */
final class PlayStartedTask implements Runnable {

  final b player;

  PlayStartedTask(b player) {
    this.player = player;
  }

  @Override
  public final void run() {
    b.access$4000(this.player);
    this.player.D.onPlayStarted();
  }
}
