// Stand-in for Google Mobile Ads (not served here): ads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * loadAd requests nothing, unlike the real view, and posts a no-fill failure; setAdSize is
 * ignored.
 */
public class AdView extends FrameLayout {
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {}

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
