package com.mobvista.msdk.base.c;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the SDK's app settings.
 */
public final class a {

  private static final a instance = new a();

  private String appId;

  private a() {
  }

  public static a c() {
    return instance;
  }

  /** The app id the SDK was started with. */
  public String k() {
    return appId;
  }

  public void a(String appId) {
    this.appId = appId;
  }
}
