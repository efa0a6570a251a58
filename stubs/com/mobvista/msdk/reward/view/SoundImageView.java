package com.mobvista.msdk.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the sound switch, showing whether sound is on.
 */
public class SoundImageView extends ImageView {

  private boolean status = true;

  public SoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** True while sound is on. */
  public boolean getStatus() {
    return status;
  }

  public void setSoundStatus(boolean on) {
    status = on;
    setImageResource(getResources().getIdentifier(
        on ? "mobvista_reward_sound_open" : "mobvista_reward_sound_close", "drawable",
        getContext().getPackageName()));
  }
}
