package com.mobvista.msdk.base.utils;

import android.content.Context;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * looks up the app's resources by name.
 */
public final class j {

  private final Context context;

  private j(Context context) {
    this.context = context;
  }

  public static j a(Context context) {
    return new j(context);
  }

  /** The id of the view named name. */
  public int a(String name) {
    return identifier(name, "id");
  }

  /** The id of the layout named name. */
  public int c(String name) {
    return identifier(name, "layout");
  }

  private int identifier(String name, String type) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
}
