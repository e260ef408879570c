// Stand-in for Google Mobile Ads (not served here): ads never fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}

  public void onAdFailedToLoad(LoadAdError loadAdError) {}

  public static void failLater(AdLoadCallback<?> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
