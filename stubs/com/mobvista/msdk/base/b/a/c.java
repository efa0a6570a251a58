package com.mobvista.msdk.base.b.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * hears how an image load ended.
 */
public interface c {

  void onSuccessLoad(Bitmap bitmap, String url);

  void onFailedLoad(String message, String url);
}
