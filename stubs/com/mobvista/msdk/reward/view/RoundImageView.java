package com.mobvista.msdk.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the app icon's view.
 */
public class RoundImageView extends ImageView {

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
