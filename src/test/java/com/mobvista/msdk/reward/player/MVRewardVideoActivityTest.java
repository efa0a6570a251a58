/*
 * Drives the reward video activity with Robolectric's ShadowMediaPlayer and checks what the player
 * shows and what the SDK logs. cache puts a campaign and its settings in place for a unit. start
 * builds the activity for that unit and fires its surface callbacks, and play advances the main
 * looper so video time passes. Assertions read view visibility by id name and log messages by tag,
 * so tags and view names are part of what is tested.
 */
package com.mobvista.msdk.reward.player;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.reward.download.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** MVRewardVideoActivity with its VideoPlayer, the host's part played as an app would. */
@RunWith(RobolectricTestRunner.class)
public class MVRewardVideoActivityTest {

  private ActivityController<MVRewardVideoActivity> controller;
  private MVRewardVideoActivity activity;

  /** Caches a campaign with a video of durationMs for the unit, at the given reward rate. */
  private static void cache(String unitId, int durationMs, int watchMile, double rate) throws Exception {
    CampaignEx campaign = new CampaignEx();
    campaign.setId("c-" + unitId);
    campaign.setAppName("Puzzle Garden");
    campaign.setRating(3.5);
    campaign.setAdCall("Install");
    campaign.setWatchMile(watchMile);
    campaign.setClickURL("https://ads.test/click");
    campaign.setImpressionURL("https://ads.test/impression/" + unitId);
    File dir = RuntimeEnvironment.getApplication().getFilesDir();
    File image = new File(dir, "image.png");
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", image);
    campaign.setImageUrl(image.getPath());
    String video = new File(dir, unitId + ".mp4").getPath();
    // With durationMs 0 no media is registered for the path, which the broken-video test uses to
    // get a playback failure.
    if (durationMs > 0) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video),
          new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }
    com.mobvista.msdk.reward.i.b.a(com.mobvista.msdk.base.c.a.c().k(), unitId,
        new com.mobvista.msdk.reward.i.c(rate, 0));
    com.mobvista.msdk.reward.download.b.a().a(unitId, new a(campaign, video));
  }

  /** Starts the activity for the unit and creates its surface, as the window would. */
  private void start(String unitId) {
    // setup runs the activity through create, start and resume before the surface exists.
    controller = Robolectric.buildActivity(MVRewardVideoActivity.class,
        new Intent().putExtra(MVRewardVideoActivity.INTENT_UNITID, unitId)).setup();
    activity = controller.get();
    SurfaceView surface = (SurfaceView) view("mobvista_reward_surfaceview");
    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(surface.getHolder());
    }
  }

  private static void play(int ms) {
    // Advances the looper clock and runs posted tasks such as the countdown ticks, so looper time
    // is video time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private View view(String name) {
    return activity.findViewById(
        activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
  }

  private boolean shows(String name) {
    return view(name).getVisibility() == View.VISIBLE;
  }

  private static List<String> log(String tag) {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /**
   * Returns whether the activity consumed the back key.
   */
  private boolean back() {
    return activity.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void playsToTheEndAndRewardsOnClose() throws Exception {
    cache("job", 10000, 5, 1);
    start("job");
    // At 4500 ms of a 10000 ms video the countdown shows 6, and with watchMile 5 the close button
    // is still hidden; one more second reveals it.
    play(4500);
    assertEquals("6", ((TextView) view("mobvista_reward_tv_sound")).getText().toString());
    assertFalse(shows("mobvista_reward_iv_finish_close"));
    play(1000);
    assertTrue(shows("mobvista_reward_rl_finish_bottom") && shows("mobvista_reward_iv_finish_close"));
    // 6000 ms more passes the end, and the finish page shows the big image, app name, call to
    // action and five star views.
    play(6000);
    assertFalse(shows("mobvista_rl_play_page"));
    assertTrue(shows("mobvista_reward_big"));
    assertNotNull(((ImageView) view("mobvista_reward_big")).getDrawable());
    assertEquals("Puzzle Garden", ((TextView) view("mobvista_reward_tv_appName")).getText().toString());
    assertEquals("Install", ((TextView) view("mobvista_reward_tv_cta")).getText().toString());
    assertEquals(5, ((ViewGroup) view("mobvista_reward_ll_starLevel")).getChildCount());
    view("mobvista_reward_iv_finish_close").performClick();
    assertTrue(activity.isFinishing());
    // A full play closed from the finish page is rewarded.
    assertEquals(asList("onVideoAdShow", "onAdClose: rewarded=true"), log("RewardVideoListener"));
  }

  @Test
  public void notRewardedBelowEightyPercentOrWithRateZero() throws Exception {
    cache("early", 10000, 2, 1);
    start("early");
    // Only 30% of the video has played; back is refused and the activity stays, while close ends
    // it unrewarded.
    play(3000);
    assertFalse(back());
    assertFalse(activity.isFinishing());
    view("mobvista_reward_iv_finish_close").performClick();
    cache("rate0", 5000, 2, 0);
    start("rate0");
    // The rate-0 unit plays past its end, yet the log shows a show failure and no reward, with no
    // second onVideoAdShow.
    play(6000);
    back();
    // Both units' reports are in one list, in order.
    assertEquals(asList("onVideoAdShow", "onAdClose: rewarded=false", "onShowFail: 视频无法播放",
        "onAdClose: rewarded=false"), log("RewardVideoListener"));
  }

  @Test
  public void clickOnTheBottomBarOpensTheClickUrlAndReportsIt() throws Exception {
    cache("click", 10000, 1, 1);
    start("click");
    play(1000);
    view("mobvista_reward_rl_finish_bottom").performClick();
    // The click starts an activity whose data is the campaign's click URL, and the listener log
    // names the unit.
    assertEquals(Uri.parse("https://ads.test/click"),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    assertTrue(log("RewardVideoListener").contains("onVideoAdClicked: click"));
  }

  @Test
  public void playErrorOrBufferTimeOutShowsTheFinishPageAndReportsOnce() throws Exception {
    cache("broken", 0, 2, 1);
    start("broken");
    assertTrue(shows("mobvista_reward_rl_finish_bottom") && !shows("mobvista_rl_play_page"));
    // A buffer timeout arriving after the failure adds no second report.
    activity.onBufferTimeOut(5);
    List<String> reported = log("RewardVideoListener");
    assertEquals(1, reported.size());
    assertTrue(reported.get(0).startsWith("onShowFail: "));

    // Cleared so the slow unit's log stands alone.
    ShadowLog.clear();
    com.mobvista.msdk.reward.i.b.a(new com.mobvista.msdk.reward.i.a(2));
    try {
      cache("slow", 10000, 2, 1);
      // Registered after cache, this replaces the path's media info with a 5000 ms preparation
      // delay, longer than the 3000 ms played, and the expected log is a single BufferTimeOut
      // failure.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(
          RuntimeEnvironment.getApplication().getFilesDir(), "slow.mp4").getPath()),
          new ShadowMediaPlayer.MediaInfo(10000, 5000));
      start("slow");
      play(3000);
    } finally {
      com.mobvista.msdk.reward.i.b.a((com.mobvista.msdk.reward.i.a) null);
    }
    assertTrue(shows("mobvista_reward_big"));
    assertEquals(asList("onShowFail: BufferTimeOut"), log("RewardVideoListener"));
  }

  @Test
  public void restoresTheFinishPageWithoutASecondImpressionOrALostReward() throws Exception {
    cache("restore", 3000, 2, 1);
    start("restore");
    play(4000);
    // recreate destroys and rebuilds the activity after the video has ended; the new one must
    // restore the finish page without a second impression and still reward on close.
    controller.recreate();
    activity = controller.get();
    assertTrue(shows("mobvista_reward_big") && shows("mobvista_reward_iv_finish_close"));
    assertFalse(shows("mobvista_rl_play_page"));
    assertEquals(asList("impression sent: https://ads.test/impression/restore"), log("ImpressionTracker"));
    view("mobvista_reward_iv_finish_close").performClick();
    assertEquals(asList("onVideoAdShow", "onAdClose: rewarded=true"), log("RewardVideoListener"));
  }

  @Test
  public void aUnitWithNoCachedCampaignEndsWithoutPlaying() {
    // None of these ids has a cached campaign, so each start must finish at once without playback
    // starting.
    for (String unitId : asList(" ", "null", "unknown")) {
      start(unitId);
      assertTrue(activity.isFinishing());
    }
    assertFalse(log("MVRewardVideoActivity").contains("mVideoListener.onPlayStarted()"));
  }
}
