/*
 * Drives a rewarded-video screen. onCreate binds the views and reads the unit id. setupPage then
 * takes the cached download task and campaign for that unit, sends the impression URLs and fills
 * the finish page. initSurface builds a VideoPlayer whose first surfaceCreated starts playback.
 * The player calls back through VideoPlayerListener, and those callbacks switch between the play
 * page and the finish page and update rewardStatus and reachedThreshold. canReward,
 * reachedThreshold and errorReported are shared by the callbacks and by finishPlay, which reports
 * the reward result when close or back is used on the finish page.
 */
package com.mobvista.msdk.reward.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobvista.msdk.base.b.c.a;
import com.mobvista.msdk.base.d.f;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.e;
import com.mobvista.msdk.base.utils.j;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.reward.e.d;
import com.mobvista.msdk.reward.i.c;
import com.mobvista.msdk.reward.view.RoundImageView;
import com.mobvista.msdk.reward.view.SoundImageView;
import com.mobvista.msdk.reward.view.StarLevelView;

import java.util.List;
import java.util.Random;

/**
 * Plays a rewarded video for the campaign cached under the intent's unitId, then shows a finish
 * page. The page shown is saved as "destroy_status" and restored from it, with the reward flags.
 */
public class MVRewardVideoActivity extends Activity implements VideoPlayerListener {

  /**
   * Values for rewardStatus. The _BUCKLE variants are chosen when canReward is false and the plain
   * ones when it is true. The COMPLETED_ pair is set once 80% of the countdown has elapsed, and
   * the NOT_COMPLAY_ pair otherwise.
   */
  public static final int NOT_COMPLAY_FINISH = 2;
  public static final int COMPLETED_FINISH_BUCKLE = 3;
  public static final int NOT_COMPLAY_FINISH_BUCKLE = 4;
  /**
   * Key of the intent extra that onCreate reads into unitId.
   */
  public static final String INTENT_UNITID = "unitId";
  /**
   * Values stored under "destroy_status" by onSaveInstanceState and read back in onCreate.
   * VIEW_PAGE means the play page was showing with the bottom bar hidden, and FINISH_PAGE covers
   * every other case.
   */
  public static final int DESTORY_VIEW_PAGE = 1;
  public static final int DESTORY_FINISH_PAGE = 2;
  public static final int COMPLETED_FINISH = 1;
  /**
   * Shared by the finish bottom bar and the big image. It hands the campaign to clickHandler, and
   * on the returned onAdClick passes unitId to rewardManager.e().b when canReward holds. It does
   * nothing while campaign is still null.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      if (MVRewardVideoActivity.this.campaign != null) {
        clickHandler.a(MVRewardVideoActivity.this.campaign,
            new MvNativeHandler.NativeAdListener() {
              @Override
              public final void onAdLoaded(List<Campaign> campaigns, int count) {
              }

              @Override
              public final void onAdLoadError(String message) {
              }

              @Override
              public final void onAdFramesLoaded(List<Frame> frames) {

              }

              @Override
              public final void onAdClick(Campaign campaign) {
                e.d("MVRewardVideoActivity", "camapgin click");
                if (canReward && MVRewardVideoActivity.this.rewardManager != null
                    && !TextUtils.isEmpty(MVRewardVideoActivity.this.unitId)) {
                  MVRewardVideoActivity.this.rewardManager.e()
                      .b(MVRewardVideoActivity.this.unitId);
                }
              }
            });
      }
    }
  };
  private SurfaceView surfaceView;
  private LinearLayout loadingLayout;
  private SoundImageView soundSwitch;
  private TextView soundText;
  private StarLevelView starLevelLayout;
  private RelativeLayout finishBottomLayout;
  private RelativeLayout playPageLayout;
  private ImageView closeButton;
  private TextView appNameText;
  private TextView ctaText;
  RoundImageView iconImage;
  ImageView bigImage;
  Bitmap iconBitmap;
  Bitmap imageBitmap;
  /**
   * Looked up in setupPage by unitId. It stays null for a null, blank or "null" unit id, and then
   * setupRewardVideoController finishes the activity instead of playing.
   */
  private com.mobvista.msdk.reward.download.a downloadTask;
  private VideoPlayer playerController;
  /**
   * 之前是否销毁
   */
  private boolean surfaceDestroyed;
  private com.mobvista.msdk.reward.d.a reporter;
  /**
   * True until the first surfaceCreated starts playback. After that, surfaceCreated and onResume
   * resume the player rather than starting it again.
   */
  private boolean needStart = true;
  private com.mobvista.msdk.reward.c.a rewardManager;
  /**
   * Lets only the first of onPlayError and onBufferTimeOut pass an error to rewardManager.e().a.
   */
  private boolean errorReported;
  private c rewardConfig;
  private CampaignEx campaign;
  String clickUrl;
  String noticeUrl;
  private a impressionTracker;
  /**
   * Fixed once per setupPage by shouldReward. The random draw inside it is not repeated on later
   * events, and a restore takes back the saved value.
   */
  private boolean canReward;
  int videoLength;
  /**
   * Elapsed second at which onPlayTimeCountDown shows the bottom bar and close button. It is
   * copied from the campaign in setupPage.
   */
  int watchMile;
  String unitId;
  /**
   * Set once elapsed time reaches 80% of the total. It is saved and restored across recreation,
   * and together with canReward it decides the reward in finishPlay.
   */
  private boolean reachedThreshold;
  private com.mobvista.msdk.click.a clickHandler;
  /**
   * Stays 0 on a fresh start. Impression URLs are sent only when it is 0, so a restored activity
   * does not send them again.
   */
  private int destroyStatus;
  /**
   * 展现的状态
   */
  private int rewardStatus = 0;

  /**
   * Takes the reward manager from the same com.mobvista.msdk.reward.c.a.d() accessor that
   * setupPage uses directly.
   */
  public MVRewardVideoActivity() {
    this.rewardManager = com.mobvista.msdk.reward.c.a.d();
  }

  /**
   * Fills the finish page from campaign: icon and big image load asynchronously, while the name,
   * rating and call-to-action text are set at once. It must run after the views are bound in
   * onCreate.
   */
  private void init() {
    // One class serves both image requests. isIcon selects which bitmap field and which view a
    // loaded image goes to, and a failed load leaves the view as it is.
    final class ImageListener implements com.mobvista.msdk.base.b.a.c {

      private boolean isIcon = false;

      public ImageListener(boolean isIcon) {
        this.isIcon = isIcon;
      }

      @Override
      public final void onFailedLoad(String message, String id) {
      }

      @Override
      public final void onSuccessLoad(Bitmap bitmap, String id) {
        if (isIcon) {
          iconBitmap = bitmap;
          // The view may be null if the load finishes after it was released, so only the field is
          // kept in that case.
          if (iconImage != null) {
            iconImage.setImageBitmap(iconBitmap);
          }
        } else {
          imageBitmap = bitmap;
          if (bigImage != null) {
            bigImage.setImageBitmap(imageBitmap);
          }
        }
      }
    }
    ;

    try {
      if (campaign != null) {
        if (!TextUtils.isEmpty(campaign.getIconUrl())) {
          try {
            com.mobvista.msdk.base.b.a.b.a(this).a(campaign.getIconUrl(), new ImageListener(true));
          } catch (Exception exception) {
            exception.printStackTrace();
            e.d("MVRewardVideoActivity", "icon load error");
            if (iconImage != null) {
              iconImage.setVisibility(View.GONE);
            }
          }
        }
        if (!TextUtils.isEmpty(campaign.getImageUrl())) {
          try {
            com.mobvista.msdk.base.b.a.b.a(this).a(campaign.getImageUrl(),
                new ImageListener(false));
          } catch (Exception exception) {
            exception.printStackTrace();
            e.d("MVRewardVideoActivity", "big load error");
            if (bigImage != null) {
              bigImage.setVisibility(View.GONE);
            }
          }
        }

        if (!TextUtils.isEmpty(campaign.getAppName())) {
          this.appNameText.setText(campaign.getAppName());
        }
        // A rating of 0 is treated as missing and shown as a full five stars.
        if (campaign.getRating() == 0) {
          this.starLevelLayout.initScore(5.0);
        } else {
          this.starLevelLayout.initScore(campaign.getRating());
        }

        if (!TextUtils.isEmpty(campaign.getAdCall())) {
          this.ctaText.setText(campaign.getAdCall());
        }

      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * Wires the sound toggle, the two ad-click targets and the close button. It uses views bound in
   * onCreate, and the close button depends on finishPlay for the reward report.
   */
  private void initClickListeners() {
    try {
      soundSwitch.setOnClickListener(new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
          try {
            // getStatus true means sound is currently on, so a tap mutes; setupPage starts the
            // switch in the on state.
            if (soundSwitch.getStatus()) {
              soundSwitch.setSoundStatus(false);
              playerController.mute();
            } else {
              soundSwitch.setSoundStatus(true);
              playerController.unmute();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      });
      this.finishBottomLayout.setOnClickListener(this.clickListener);
      this.bigImage.setOnClickListener(this.clickListener);
      // Finishes the activity, releases the player and drops the bitmaps. Then finishPlay sends
      // the reward result, so closing is one of the two paths that report it.
      this.closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          MVRewardVideoActivity.this.finish();
          if (playerController != null) {
            playerController.release();
          }
          try {
            if (MVRewardVideoActivity.this.imageBitmap != null) {
              MVRewardVideoActivity.this.imageBitmap = null;
            }
            if (MVRewardVideoActivity.this.iconBitmap != null) {
              MVRewardVideoActivity.this.iconBitmap = null;
            }

          } catch (Exception exception) {
            exception.printStackTrace();
          }
          finishPlay();
        }
      });
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }


  /**
   * The saveInstance value only picks which page is visible. Every other step, including the
   * reward draw and the campaign lookup, runs the same for every value.
   */
  private void setupPage(int saveInstance) {
    try {
      this.impressionTracker = new a(this);
      clickHandler = new com.mobvista.msdk.click.a(this, unitId);
      // Reward settings for this unit, keyed by com.mobvista.msdk.base.c.a.c().k() and unitId.
      // shouldReward reads them on the next line, so this lookup must come first.
      rewardConfig = com.mobvista.msdk.reward.i.b.a
          ()
          .a(com.mobvista.msdk.base.c.a.c().k(), unitId);
      reporter = com.mobvista.msdk.reward.d.a.a(f.a(this));
      // On a restore, onCreate replaces this fresh draw with the saved can_reward value once
      // setupPage returns.
      this.canReward = shouldReward();
      switch (saveInstance) {
        case DESTORY_VIEW_PAGE:
          playPageLayout.setVisibility(View.VISIBLE);
          bigImage.setVisibility(View.GONE);
          finishBottomLayout.setVisibility(View.GONE);
          soundSwitch.setSoundStatus(true);
          break;
        case DESTORY_FINISH_PAGE:
          playPageLayout.setVisibility(View.GONE);
          bigImage.setVisibility(View.VISIBLE);
          finishBottomLayout.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          break;
        default:
          playPageLayout.setVisibility(View.VISIBLE);
          bigImage.setVisibility(View.GONE);
          finishBottomLayout.setVisibility(View.GONE);
          soundSwitch.setSoundStatus(true);
          break;
      }
      // Rejects null, blank and the literal text "null", so none of them is used as a lookup key.
      boolean isUnitID =
          unitId != null && !TextUtils.isEmpty(unitId.trim()) && !"null".equals(unitId);
      if (isUnitID) {
        this.downloadTask = com.mobvista.msdk.reward.download.b.a().a(unitId);
      }
      if (this.downloadTask != null) {
        this.downloadTask.i();
        this.campaign = downloadTask.k();
        watchMile = campaign.getWatchMile();
        videoLength = campaign.getVideoLength();
        clickUrl = campaign.getClickURL();
        noticeUrl = campaign.getNoticeUrl();
        this.init();
        /**
         * 发送只跟踪展现的url
         */
        try {
          // The only-impression URL is sent at most once per URL while rewardManager.a() keeps it.
          // The map records the URL with the current time, and the send is skipped when the URL is
          // already present or the activity was restored.
          if (campaign != null) {
            if (!TextUtils.isEmpty(campaign.getOnlyImpressionURL())) {
              if (this.rewardManager != null && this.rewardManager.a() != null &&
                  !this.rewardManager.a().containsKey(campaign.getOnlyImpressionURL())) {
                if (destroyStatus == 0) {
                  this.rewardManager.a().put(campaign.getOnlyImpressionURL(),
                      System.currentTimeMillis());
                  this.impressionTracker.a(campaign.getOnlyImpressionURL());
                }
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        try {
          // Records the campaign id against unitId with the reward manager whenever its b() is
          // non-null.
          if (com.mobvista.msdk.reward.c.a.d().b() != null && campaign != null) {
            if (!TextUtils.isEmpty(unitId) && (!TextUtils.isEmpty(campaign.getId()))) {
              com.mobvista.msdk.reward.c.a.d().a(unitId, campaign.getId());
            }

          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          // Unlike the only-impression URL, this impression URL has no map check. It is sent on
          // every fresh start that reaches this point.
          if (destroyStatus == 0) {
            if (campaign != null && !TextUtils.isEmpty(campaign.getImpressionURL())) {
              this.impressionTracker.a(campaign.getImpressionURL());
            }

            if (campaign != null && !TextUtils.isEmpty(this.unitId)) {
              Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                }
              });
              thread.start();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }


        try {
          com.mobvista.msdk.reward.i.b.a();
          // The same settings lookup as rewardConfig. A pre-click on the campaign runs only when
          // the setting's e() is 1 and the campaign is flagged isPreClick.
          c commonConfig = com.mobvista.msdk.reward.i.b.a
              (
                  com.mobvista.msdk.base.c.a.c().k(), unitId);
          if (campaign != null) {
            if (commonConfig != null) {
              if (commonConfig.e() == 1) {
                if (campaign.isPreClick()) {
                  if (clickHandler != null) {
                    clickHandler.a(campaign);
                  }
                }
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }


      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stops the player and reports one result. The reward is true only when canReward and
   * reachedThreshold both hold. For example, canReward true with reachedThreshold false reports
   * false. When canReward is false but the threshold was reached, an error message is sent first
   * and false follows.
   */
  private void finishPlay() {

    if (playerController != null) {
      playerController.stop();
    }

    if (!canReward) {
      if (reachedThreshold) {
        if (rewardManager != null) {
          rewardManager.e().a("视频无法播放");
        }
      }
    }
    if (canReward) {
      if (reachedThreshold) {
        callBackReward(true);
      } else {

        callBackReward(false);
      }
    } else {
      callBackReward(false);
    }

    try {
      new Thread(new Runnable() {
        @Override
        public final void run() {
        }
      }).start();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true at once when the setting's d() equals 1. Any other value is cast to float and
   * compared with a uniform draw from Random.nextFloat in [0,1). Values of 1 or more pass every
   * draw, and negative values pass none. It returns false when the config or rewardManager.e() is
   * null, or when the lookup throws.
   */
  private boolean shouldReward() {
    try {
      if (rewardConfig != null && (rewardConfig.d() == 1
          && rewardManager != null
          && rewardManager.e() != null)) {
        return true;
      } else if (rewardConfig != null && (rewardConfig.d() != 1
          && rewardManager != null
          && rewardManager.e() != null)) {
        float comm_probability = (float) rewardConfig
            .d();
        float sampling = new Random().nextFloat();
        if (sampling <= comm_probability) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Creates the player with the loading view and this activity as listener, and sets its countdown
   * length. Playback does not start here: it waits for SurfaceCallback.surfaceCreated.
   */
  private void initSurface() {
    if (surfaceView != null) {
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      if (surfaceHolder != null) {
        this.playerController = new VideoPlayer();
        this.playerController.init(loadingLayout, this);
        this.playerController.setCountTime(getVideoCountTime());
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
      }

    }

  }

  /**
   * 绘制结束页面
   */
  private void showFinishPage() {
    // Hides the play page and shows the big image, the bottom bar and the close button.
    // onSaveInstanceState then records FINISH_PAGE.
    try {
      this.playPageLayout.setVisibility(View.GONE);
      this.bigImage.setVisibility(View.VISIBLE);
      this.finishBottomLayout.setVisibility(View.VISIBLE);
      this.closeButton.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Called from the first surfaceCreated. Playback needs both the player and the download task;
   * without either, the activity logs and finishes.
   */
  private void setupRewardVideoController() {
    if (playerController != null && downloadTask != null) {
      try {
        // Registers the cached campaign under unitId with com.mobvista.msdk.reward.b.a before the
        // task is handed to the player.
        if (com.mobvista.msdk.reward.b.a.a() != null && downloadTask != null) {
          com.mobvista.msdk.reward.b.a.a().a(downloadTask.k(), unitId);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      downloadTask.a(false);
      playerController.play(downloadTask);
    } else {
      e.b("MVRewardVideoActivity", "播放失败");
      finish();
    }
  }

  /**
   * Reads the countdown length from the reward settings' i() and truncates it to int. It returns 0
   * when the settings are null at the first read or the lookup throws.
   */
  private static int getVideoCountTime() {
    int time = 0;
    try {
      com.mobvista.msdk.reward.i.b.a();
      com.mobvista.msdk.reward.i.a rewardSettings = com.mobvista.msdk.reward.i.b.b();
      if (rewardSettings == null) {
        com.mobvista.msdk.reward.i.b.a();
        com.mobvista.msdk.reward.i.b.c();
      }
      if (rewardSettings != null) {
        time = (int) rewardSettings.i();
      }

      e.b("MVRewardVideoActivity", "vcct:" + time);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return time;
  }

  @Override
  protected void onCreate(Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    e.b("MVRewardVideoActivity", "oncreate");
    // Layout and view ids are resolved by resource name through j, not by generated R constants.
    setContentView(j.a(getApplicationContext()).c("mobvista_reward_activity_mvrewardvideo"));
    surfaceView = findViewById(j.a(this).a("mobvista_reward_surfaceview"));
    loadingLayout = findViewById(j.a(this).a("mobvista_reward_ll_loading"));
    soundSwitch = findViewById(j.a(this).a("mobvista_reward_sound_switch"));
    soundText = findViewById(j.a(this).a("mobvista_reward_tv_sound"));
    playPageLayout = findViewById(j.a(this).a("mobvista_rl_play_page"));
    closeButton = findViewById(j.a(this).a("mobvista_reward_iv_finish_close"));
    bigImage = findViewById(j.a(this).a("mobvista_reward_big"));
    finishBottomLayout = findViewById(j.a(this).a("mobvista_reward_rl_finish_bottom"));
    starLevelLayout = findViewById(j.a(this).a("mobvista_reward_ll_starLevel"));
    iconImage = findViewById(j.a(this).a("mobvista_reward_iv_icon"));
    appNameText = findViewById(j.a(this).a("mobvista_reward_tv_appName"));
    ctaText = findViewById(j.a(this).a("mobvista_reward_tv_cta"));
    Intent intent = this.getIntent();
    if (intent != null) {
      unitId = intent.getStringExtra(INTENT_UNITID);
    }
    // On recreation, VIEW_PAGE rebuilds the player and surface, while FINISH_PAGE builds only the
    // page and listeners because no video is needed. Any other saved value sets up nothing, which
    // leaves the campaign unset.
    if (saveInstanceState != null) {
      destroyStatus = saveInstanceState.getInt("destroy_status");
      switch (destroyStatus) {
        case DESTORY_VIEW_PAGE:
          setupPage(DESTORY_VIEW_PAGE);
          initClickListeners();
          initSurface();
          break;
        case DESTORY_FINISH_PAGE:
          setupPage(DESTORY_FINISH_PAGE);
          initClickListeners();
          break;
        default:
          break;
      }
      // Read after setupPage, so the saved flags overwrite the values set by the fresh setup,
      // including its reward draw.
      canReward = saveInstanceState.getBoolean("can_reward");
      reachedThreshold = saveInstanceState.getBoolean("reached_threshold");

      e.d("MVRewardVideoActivity", "saveStatus:" + destroyStatus);
    } else {
      // Fresh start: setupPage(0) takes its default branch, the same layout as VIEW_PAGE.
      setupPage(0);
      initClickListeners();
      initSurface();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Releases the player here as well, since the completion, error and close paths may not have
      // run.
      if (playerController != null) {
        playerController.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Back is ignored while the play page is visible, even if the bottom bar has already appeared.
   * Not calling super keeps the key from closing the activity. On the finish page, back reports
   * the reward once, on the first key-down, and then closes as usual.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (playPageLayout.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }
    if (finishBottomLayout.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      finishPlay();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    // Pauses playback. onResume, or surfaceCreated if the surface was recreated, continues it
    // later.
    super.onPause();
    try {
      if (playerController != null) {
        playerController.pause();
        e.b("MVRewardVideoActivity", "==onpause==");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the finish page and releases the player, but leaves rewardStatus and reachedThreshold as
   * the last countdown tick set them. The reward itself is reported later by close or back through
   * finishPlay.
   */
  @Override
  public void onPlayCompleted(int loop) {
    try {
      e.b("MVRewardVideoActivity", "mVideoListener.onPlayCompleted()");
      showFinishPage();
      if (downloadTask != null) {
        downloadTask.a(true);
        downloadTask.o();
      }
      if (playerController != null) {
        playerController.release();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Marks the play as not completed, shows the finish page and reports the error to rewardManager
   * once through errorReported.
   */
  @Override
  public void onPlayError(String errorStr) {
    try {
      rewardStatus = NOT_COMPLAY_FINISH;
      if (!canReward) {
        rewardStatus = NOT_COMPLAY_FINISH_BUCKLE;
      }
      e.b("MVRewardVideoActivity", "mVideoListener.errorStr()");
      showFinishPage();
      if (rewardManager != null && rewardManager.e() != null && !errorReported) {
        rewardManager.e().a(errorStr);
        errorReported = true;
      }

      try {
        // Sends an error record with code "2000021" and the error text. It carries noticeUrl, or
        // clickUrl when noticeUrl is empty, and sends nothing when both are empty.
        if (!TextUtils.isEmpty(noticeUrl)) {
          d noticeErrorEntity = new d("2000021",
              com.mobvista.msdk.base.utils.b.o(this), noticeUrl, errorStr);
          if (reporter != null) {
            reporter.a(noticeErrorEntity);
          }
        } else if (!TextUtils.isEmpty(clickUrl)) {
          d noticeErrorEntity = new d("2000021",
              com.mobvista.msdk.base.utils.b.o(this), clickUrl, errorStr);
          if (reporter != null) {
            reporter.a(noticeErrorEntity);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Marks the task with b(true) and releases the player. The finish page stays up, so the user
      // can still click through or close.
      if (downloadTask != null) {
        downloadTask.b(true);
      }
      if (playerController != null) {
        playerController.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * PlayStartedTask calls startCountDown before this, so the countdown is already running.
   * rewardManager is told about the start only when canReward holds.
   */
  @Override
  public void onPlayStarted() {
    try {
      e.b(
          "MVRewardVideoActivity", "mVideoListener.onPlayStarted()");
      if (downloadTask != null) {
        downloadTask.b(true);
      }
      if (canReward) {
        if (rewardManager != null) {
          rewardManager.e().a();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each tick first resets rewardStatus to a NOT_COMPLAY_ value and then may raise it. Ticks
   * therefore decide the status, while reachedThreshold, once true, is never cleared.
   */
  @Override
  public void onPlayTimeCountDown(int remainingSeconds, int totalSeconds) {
    try {
      e.b("MVRewardVideoActivity", "timeCountDown:" + remainingSeconds);
      // The status drops back to a NOT_COMPLAY_ value on each tick, then goes to a COMPLETED_ value
      // again once the threshold holds.
      rewardStatus = NOT_COMPLAY_FINISH;
      if (!canReward) {
        rewardStatus = NOT_COMPLAY_FINISH_BUCKLE;
      }

      // The remaining-seconds counter appears only when a total is known.
      if (totalSeconds != 0) {
        soundText.setVisibility(View.VISIBLE);
        soundText.setText("" + remainingSeconds);
      }
      // The 80% uses integer division. With totalSeconds 30, elapsed must reach 24, which happens
      // at remainingSeconds 6. With 7 it needs 560/100 = 5 seconds, about 71%. With totalSeconds 0
      // the test 0 >= 0 holds on the first tick.
      if (totalSeconds - remainingSeconds >= totalSeconds * 80 / 100) {
        reachedThreshold = true;
        if (canReward) {
          rewardStatus = COMPLETED_FINISH;
        } else {
          rewardStatus = COMPLETED_FINISH_BUCKLE;
        }
      }
      if (this.campaign != null) {
        // The test is for equality, so the bar and close button appear only on the tick whose
        // elapsed time is exactly watchMile. For example, watchMile 5 with totalSeconds 30 matches
        // at remainingSeconds 25.
        if (totalSeconds - remainingSeconds == watchMile) {
          finishBottomLayout.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the same failure path as onPlayError, with the fixed message "BufferTimeOut", but marks
   * the task with a(true) and sends no error record.
   */
  @Override
  public void onBufferTimeOut(int countTime) {
    try {
      e.b("MVRewardVideoActivity", "onBufferTimeOut:" + countTime);
      rewardStatus = NOT_COMPLAY_FINISH;
      if (!canReward) {
        rewardStatus = NOT_COMPLAY_FINISH_BUCKLE;
      }
      showFinishPage();
      if (rewardManager != null) {
        if (rewardManager.e() != null && !errorReported) {
          rewardManager.e().a("BufferTimeOut");
          errorReported = true;
        }
      }

      if (downloadTask != null) {
        downloadTask.a(true);
      }
      if (playerController != null) {
        playerController.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    try {
      // Resumes only when the play page is visible, the surface is alive and playback has already
      // started once. If the surface was destroyed, surfaceCreated resumes instead.
      if (playPageLayout.getVisibility() == View.VISIBLE) {
        if (playerController != null) {
          if (!surfaceDestroyed && !needStart) {
            e.b("MVRewardVideoActivity", "onresume start");
            playerController.resume();
          }
        }
      }
      e.b("MVRewardVideoActivity", "onresume");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    e.d("MVRewardVideoActivity", "onSaveInstanceState()");
    if (outState != null) {
      // VIEW_PAGE is saved only while the bottom bar is still GONE. Once watchMile shows the bar
      // mid-video, FINISH_PAGE is saved and a restore shows the finish page without the player.
      if (playPageLayout.getVisibility() == View.VISIBLE
          && finishBottomLayout.getVisibility() == View.GONE) {
        outState.putInt("destroy_status", DESTORY_VIEW_PAGE);
      } else {
        outState.putInt("destroy_status", DESTORY_FINISH_PAGE);
      }
      outState.putBoolean("can_reward", canReward);
      outState.putBoolean("reached_threshold", reachedThreshold);
    }


  }

  /**
   * Passes the result to rewardManager.e().a. A null e() ends in the caught exception, so nothing
   * is reported.
   */
  public void callBackReward(boolean rewarded) {
    try {
      if (rewardManager != null) {
        rewardManager.e().a(rewarded);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * Links the surface lifecycle to playback. The first creation starts the video, later creations
   * resume it, and a destruction sets the flag that onResume checks.
   */
  private final class SurfaceCallback implements SurfaceHolder.Callback {

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      e.b("MVRewardVideoActivity", "surfaceChanged");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
      try {
        e.b("MVRewardVideoActivity", "surfaceCreated");
        if (playerController != null && holder != null) {
          playerController.setDisplay(holder);
          // needStart is cleared only after setupRewardVideoController returns, so a throw inside
          // it leaves needStart true and the next creation tries to start again.
          if (needStart) {
            setupRewardVideoController();
            needStart = false;
          } else {
            playerController.resume();
          }
          surfaceDestroyed = false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
      // Stops onResume from resuming onto a surface that no longer exists. It is cleared when the
      // surface is created again.
      surfaceDestroyed = true;
      e.b("MVRewardVideoActivity", "surfaceDestroyed ");
    }
  }
}
