// Stand-in for Google Mobile Ads (not served here): ads never fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
  public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;

  public static class Builder {
    public Builder setVideoOptions(VideoOptions videoOptions) {
      return this;
    }

    public Builder setMediaAspectRatio(int mediaAspectRatio) {
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
