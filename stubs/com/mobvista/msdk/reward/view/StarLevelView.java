package com.mobvista.msdk.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * a rating out of five, in stars.
 */
public class StarLevelView extends LinearLayout {

  public StarLevelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Five stars, each full, half or empty after the score. */
  public void initScore(double score) {
    removeAllViews();
    for (int star = 0; star < 5; star++) {
      String name = score >= star + 1 ? "mobvista_reward_full_star"
          : score >= star + 0.5 ? "mobvista_reward_half_star" : "mobvista_reward_full_while_star";
      ImageView view = new ImageView(getContext());
      view.setImageResource(
          getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
      addView(view);
    }
  }
}
