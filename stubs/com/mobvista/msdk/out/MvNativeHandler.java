package com.mobvista.msdk.out;

import java.util.List;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the native ad handler's listener.
 */
public class MvNativeHandler {

  public interface NativeAdListener {

    void onAdLoaded(List<Campaign> campaigns, int count);

    void onAdLoadError(String message);

    void onAdFramesLoaded(List<Frame> frames);

    void onAdClick(Campaign campaign);
  }
}
