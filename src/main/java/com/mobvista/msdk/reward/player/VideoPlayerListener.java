package com.mobvista.msdk.reward.player;

/**
 * What VideoPlayer tells its listener about playback.
 */
public interface VideoPlayerListener {

  /**
   * Called before the first countdown tick runs.
   */
  void onPlayStarted();

  /** loop: how many times the video has played to its end. */
  void onPlayCompleted(int loop);

  /**
   * The message is either the exception's or "MediaPlayer error what, extra". No onPlayCompleted
   * follows an error.
   */
  void onPlayError(String error);

  /** Once a second while playing, and once as playback starts. */
  void onPlayTimeCountDown(int remainingSeconds, int totalSeconds);

  /** Loading or buffering took longer than the count time, in seconds. */
  void onBufferTimeOut(int countTime);
}
