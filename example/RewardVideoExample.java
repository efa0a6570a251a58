/*
 * Drives MVRewardVideoActivity end to end under Robolectric, taking its settings from system
 * properties. It fills a CampaignEx, writes one-colour PNGs for its images, and registers an empty
 * video file with ShadowMediaPlayer so playback has a duration. It then makes the SDK calls that
 * cache the campaign for the unit and starts the activity with the unit id extra. Finally it fires
 * the surface callbacks, advances the main looper past the video's end, clicks the finish page's
 * close button and prints the log lines under the SDK's tags.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.reward.player.MVRewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Plays the host app's part for MVRewardVideoActivity, with Robolectric as the Android host:
 * mvn -q -Pexample test -Dexample=RewardVideoExample -DunitId=unit1 -Dduration=10000 -DwatchMile=5 -Drate=1
 * It caches a campaign for the unit, starts the activity, plays the video (duration in ms) to its
 * end, presses close on the finish page and prints the SDK's log.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoExample {

  @Test
  public void run() throws Exception {
    String unitId = System.getProperty("unitId", "unit1");
    // Integer.getInteger falls back to the default when the property is unset or not an integer;
    // rate has no such fallback, and parseDouble throws on a bad value.
    int duration = Integer.getInteger("duration", 10000);
    int watchMile = Integer.getInteger("watchMile", 5);
    double rate = Double.parseDouble(System.getProperty("rate", "1"));
    Application app = RuntimeEnvironment.getApplication();

    // The host's part: a campaign downloaded for the unit, with its files and the unit's settings.
    CampaignEx campaign = new CampaignEx();
    campaign.setId("campaign-1");
    campaign.setAppName("Puzzle Garden");
    campaign.setRating(4.5);
    campaign.setAdCall("Install now");
    campaign.setIconUrl("file://" + image(app, "icon.png", 0x2E7D32));
    campaign.setImageUrl(image(app, "image.png", 0x1565C0));
    campaign.setWatchMile(watchMile);
    // Whole seconds by integer division: 10500 ms gives 10.
    campaign.setVideoLength(duration / 1000);
    campaign.setClickURL("https://ads.example.com/click?c=campaign-1");
    campaign.setImpressionURL("https://ads.example.com/impression?c=campaign-1");
    campaign.setOnlyImpressionURL("https://ads.example.com/only-impression?c=campaign-1");
    File video = new File(app.getFilesDir(), "campaign-1.mp4");
    video.createNewFile();
    // MediaInfo gives ShadowMediaPlayer a duration for this path and a 300 ms preparation delay;
    // the file itself stays empty.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
        new ShadowMediaPlayer.MediaInfo(duration, 300));
    com.mobvista.msdk.base.c.a.c().a("app1");
    com.mobvista.msdk.reward.i.b.a("app1", unitId, new com.mobvista.msdk.reward.i.c(rate, 0));
    com.mobvista.msdk.reward.download.b.a().a(unitId,
        new com.mobvista.msdk.reward.download.a(campaign, video.getPath()));

    MVRewardVideoActivity activity = Robolectric.buildActivity(MVRewardVideoActivity.class,
        new Intent(app, MVRewardVideoActivity.class)
            .putExtra(MVRewardVideoActivity.INTENT_UNITID, unitId)).setup().get();
    SurfaceView surface = activity.findViewById(id(activity, "mobvista_reward_surfaceview"));
    // Robolectric's fake holder does not create a surface, so each registered callback is told
    // here, as the window would.
    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(surface.getHolder());
    }
    // Advances the main looper's clock and runs the tasks posted meanwhile; one second past the
    // duration (11000 ms for 10000) covers the preparation delay and the end of playback.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration + 1000));
    activity.findViewById(id(activity, "mobvista_reward_iv_finish_close")).performClick();
    // Runs what the close click posted before the log is read.
    shadowOf(Looper.getMainLooper()).idle();

    List<String> sdkTags = Arrays.asList("MVRewardVideoActivity", "RewardVideoListener",
        "ImpressionTracker", "RewardDownloadTask", "RewardCampaigns", "ClickHandler", "RewardReport");
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (sdkTags.contains(item.tag)) {
        System.out.println(item.tag + ": " + item.msg);
      }
    }
  }

  /**
   * getIdentifier returns 0 when the layout has no id of that name.
   */
  private static int id(MVRewardVideoActivity activity, String name) {
    return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
  }

  /** A plain image file of one colour, as the SDK would have downloaded it. */
  private static String image(Application app, String name, int rgb) throws Exception {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 64; x++) {
      for (int y = 0; y < 64; y++) {
        image.setRGB(x, y, rgb);
      }
    }
    File file = new File(app.getFilesDir(), name);
    ImageIO.write(image, "png", file);
    return file.getPath();
  }
}
