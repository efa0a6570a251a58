/*
 * Each play call releases any previous MediaPlayer and prepares a new one asynchronously, with
 * this object as its prepared, completion, error and info listener. A main-looper Handler carries
 * two runnables. countDown reposts itself every second while playing, and bufferTimeOut is armed
 * while loading or buffering. The prepared and playing flags gate pause, resume and stop, and
 * every path that ends or halts playback calls stopTicking so neither runnable outlives it.
 */
package com.mobvista.msdk.reward.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * Plays a downloaded campaign video on android.media.MediaPlayer and tells its listener of the
 * start, a countdown tick each second, the end, errors and buffering that outlasts the count time.
 * Every callback comes on the main thread.
 */
public class VideoPlayer implements MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

  VideoPlayerListener listener;
  private View loadingView;
  private int countTime;
  private SurfaceHolder holder;
  private MediaPlayer player;
  private boolean prepared;
  private boolean playing;
  private int loops;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private final Runnable countDown = new Runnable() {
    @Override
    public void run() {
      if (player == null || !playing) {
        return;
      }
      // Seconds are rounded: a 10000 ms video at position 4500 gives total 10 and remaining
      // round(5.5) = 6. The max keeps a position past the duration from giving a negative count.
      int total = Math.round(player.getDuration() / 1000f);
      int remaining = Math.round((player.getDuration() - player.getCurrentPosition()) / 1000f);
      listener.onPlayTimeCountDown(Math.max(remaining, 0), total);
      handler.postDelayed(this, 1000);
    }
  };

  private final Runnable bufferTimeOut = new Runnable() {
    @Override
    public void run() {
      // Clearing countDown as well stops the ticks once the timeout is reported.
      stopTicking();
      listener.onBufferTimeOut(countTime);
    }
  };

  public VideoPlayer() {
  }

  /** The view shown while the video loads, and the listener. */
  public void init(View loading, VideoPlayerListener listener) {
    this.loadingView = loading;
    this.listener = listener;
  }

  /** The buffering timeout in seconds; 0 waits as long as it takes. */
  public void setCountTime(int countTime) {
    this.countTime = countTime;
  }

  public void setDisplay(SurfaceHolder holder) {
    this.holder = holder;
    if (player != null) {
      player.setDisplay(holder);
    }
  }

  /** Starts loading the task's video; it plays once it is prepared. */
  public void play(com.mobvista.msdk.reward.download.a task) {
    // Releasing first drops the old player and any pending runnables before the new player exists.
    release();
    showLoading(true);
    try {
      player = new MediaPlayer();
      player.setOnPreparedListener(this);
      player.setOnCompletionListener(this);
      player.setOnErrorListener(this);
      player.setOnInfoListener(this);
      if (holder != null) {
        player.setDisplay(holder);
      }
      // A failing setDataSource or prepareAsync lands in the catch, which releases the half-built
      // player; String.valueOf turns a null message into "null".
      player.setDataSource(task.getVideoPath());
      player.prepareAsync();
      // Armed after prepareAsync so slow loading counts toward the timeout; onPrepared cancels it.
      startBufferTimeOut();
    } catch (Exception exception) {
      release();
      listener.onPlayError(String.valueOf(exception.getMessage()));
    }
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    handler.removeCallbacks(bufferTimeOut);
    mp.start();
    prepared = true;
    playing = true;
    handler.post(new PlayStartedTask(this));
  }

  /** What PlayStartedTask runs before onPlayStarted: the loading view goes, the countdown starts. */
  static void startCountDown(VideoPlayer player) {
    player.showLoading(false);
    player.handler.removeCallbacks(player.countDown);
    player.handler.post(player.countDown);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    stopTicking();
    playing = false;
    // loops is not reset by release, so it keeps counting across play calls; the first end reports
    // 1.
    listener.onPlayCompleted(++loops);
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    stopTicking();
    playing = false;
    listener.onPlayError("MediaPlayer error " + what + ", " + extra);
    // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
    return true;
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
      showLoading(true);
      startBufferTimeOut();
    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
      showLoading(false);
      handler.removeCallbacks(bufferTimeOut);
    }
    return false;
  }

  /** Releases the player; it can be given another task afterwards. */
  public void release() {
    stopTicking();
    prepared = false;
    playing = false;
    if (player != null) {
      player.release();
      player = null;
    }
  }

  public void mute() {
    setVolume(0f);
  }

  public void unmute() {
    setVolume(1f);
  }

  public void pause() {
    if (player != null && playing) {
      player.pause();
      playing = false;
      stopTicking();
    }
  }

  /** Resume after pause(). */
  public void resume() {
    // This needs a prepared, paused player, so resume before onPrepared or after stop does
    // nothing. After completion, start plays again from the beginning.
    if (player != null && prepared && !playing) {
      player.start();
      playing = true;
      handler.post(countDown);
    }
  }

  public void stop() {
    if (player != null && prepared) {
      player.stop();
    }
    // prepared is cleared because a stopped MediaPlayer must be prepared again before start, and
    // this keeps resume from calling it.
    prepared = false;
    playing = false;
    stopTicking();
  }

  private void setVolume(float volume) {
    if (player != null) {
      player.setVolume(volume, volume);
    }
  }

  private void startBufferTimeOut() {
    if (countTime > 0) {
      // The long multiplication keeps large counts from overflowing int; countTime 5 waits 5000
      // ms.
      handler.postDelayed(bufferTimeOut, countTime * 1000L);
    }
  }

  private void stopTicking() {
    handler.removeCallbacks(countDown);
    handler.removeCallbacks(bufferTimeOut);
  }

  private void showLoading(boolean show) {
    if (loadingView != null) {
      loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
}
