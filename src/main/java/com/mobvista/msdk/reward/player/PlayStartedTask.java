package com.mobvista.msdk.reward.player;

/**
 * Runs the player's startCountDown step first and then calls onPlayStarted on its listener. Keep
 * that order.
 */
final class PlayStartedTask implements Runnable {

  final VideoPlayer player;

  PlayStartedTask(VideoPlayer player) {
    this.player = player;
  }

  @Override
  public final void run() {
    VideoPlayer.startCountDown(this.player);
    this.player.listener.onPlayStarted();
  }
}
