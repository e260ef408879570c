/*
 * Binds the large native ad layout, whose root is a Google Mobile Ads NativeAdView. It collects
 * the advertiser, app icon, body, call-to-action Button, headline, MediaView, MaterialRatingBar,
 * store and txtAd views. Both inflate overloads converge on bind, which resolves these nine
 * children by id in a fixed order and throws on the first missing one, so every field of a
 * returned binding is non-null. The root is reachable twice, through getRoot() and through
 * unifiedNativeAdView.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NativeAdViewBigBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * Typed as the third-party MaterialRatingBar. The layout's ad_stars view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final TextView txtAd;

  /**
   * Same object as getRoot(). bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  /**
   * Private, so the only route to an instance is bind, after all nine lookups succeeded.
   */
  private NativeAdViewBigBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull MaterialRatingBar adStars, @NonNull TextView adStore, @NonNull TextView txtAd,
      @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adStore = adStore;
    this.txtAd = txtAd;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only contributes layout params. When attachToParent is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.native_ad_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewBigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception names the first missing view in this
    // order. If ad_body and ad_media are both absent, the message names ad_body, because it is
    // checked earlier.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      MaterialRatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.txtAd;
      TextView txtAd = rootView.findViewById(id);
      if (txtAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NativeAdView; any other root type throws
      // ClassCastException here.
      NativeAdView unifiedNativeAdView = (NativeAdView) rootView;

      return new NativeAdViewBigBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adStars, adStore, txtAd, unifiedNativeAdView);
    }
    // Reached only by a break. The message ends with the resource name of the missing id, for
    // example "...:id/ad_store" when only adStore was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
