package com.mobvista.msdk.base.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * the image loader, for images already on the device (a path or a file: url).
 */
public final class b {

  private b() {
  }

  public static b a(Context context) {
    return new b();
  }

  public void a(String url, c listener) {
    String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
    Bitmap bitmap = new java.io.File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    if (bitmap != null) {
      listener.onSuccessLoad(bitmap, url);
    } else {
      listener.onFailedLoad("cannot load " + path, url);
    }
  }
}
