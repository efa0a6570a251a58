package com.mobvista.msdk.out;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * an ad campaign as the app sees it.
 */
public class Campaign {

  private String id;
  private String appName;
  private String iconUrl;
  private String imageUrl;
  private double rating;
  private String adCall;
  private String clickURL;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public double getRating() {
    return rating;
  }

  public void setRating(double rating) {
    this.rating = rating;
  }

  public String getAdCall() {
    return adCall;
  }

  public void setAdCall(String adCall) {
    this.adCall = adCall;
  }

  public String getClickURL() {
    return clickURL;
  }

  public void setClickURL(String clickURL) {
    this.clickURL = clickURL;
  }
}
