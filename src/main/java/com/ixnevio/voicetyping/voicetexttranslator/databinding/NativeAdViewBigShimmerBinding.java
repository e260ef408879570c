/*
 * Binds the shimmer placeholder for the large native ad. It is a ConstraintLayout root with app
 * icon, call-to-action Button, headline, MediaView, MaterialRatingBar and txtAd views, using the
 * same ids as the large ad layout. Both inflate overloads pass the root to bind, which checks six
 * ids in order and throws on the first absent one. Unlike NativeAdViewBigBinding, its root is a
 * ConstraintLayout rather than a NativeAdView, and it has no advertiser, body or store fields.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NativeAdViewBigShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the ad_app_icon id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MaterialRatingBar adStars;

  @NonNull
  public final TextView txtAd;

  /**
   * Same object as the root. It shares its field name with the large ad binding, but here it is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout unifiedNativeAdView;

  private NativeAdViewBigShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adAppIcon, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull MaterialRatingBar adStars, @NonNull TextView txtAd,
      @NonNull ConstraintLayout unifiedNativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.txtAd = txtAd;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewBigShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewBigShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView only on request. A null parent
    // is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.native_ad_view_big_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewBigShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in this order, and id keeps the id being searched. If ad_headline and
      // txtAd are both missing, only ad_headline is reported.
      id = R.id.ad_app_icon;
      View adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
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

      id = R.id.txtAd;
      TextView txtAd = rootView.findViewById(id);
      if (txtAd == null) {
        break missingId;
      }

      // Requires the shimmer layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException occurs here.
      ConstraintLayout unifiedNativeAdView = (ConstraintLayout) rootView;

      return new NativeAdViewBigShimmerBinding((ConstraintLayout) rootView, adAppIcon,
          adCallToAction, adHeadline, adMedia, adStars, txtAd, unifiedNativeAdView);
    }
    // Converts the last id tried into its "package:id/name" string and raises a
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
