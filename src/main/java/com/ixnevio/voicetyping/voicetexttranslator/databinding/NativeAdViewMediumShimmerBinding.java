/*
 * Gives typed access to the views of native_ad_view_medium_shimmer. inflate creates the tree
 * unattached, adds it to the parent only on request, and hands it to bind. bind checks six child
 * ids in order and throws on the first one it cannot find. No lookup fills unifiedNativeAdView:
 * bind assigns it the root view itself, so that field and getRoot return the same
 * ConstraintLayout.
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

public final class NativeAdViewMediumShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The icon is held only as a View, so bind accepts any view class under this id, and callers
   * must cast before using type-specific methods.
   */
  @NonNull
  public final View adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * This is the Google Mobile Ads MediaView, so the layout must declare that class for ad_media or
   * the lookup's cast fails.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * The rating bar comes from the materialratingbar library rather than the platform RatingBar.
   */
  @NonNull
  public final MaterialRatingBar adStars;

  @NonNull
  public final TextView txtAd;

  /**
   * This holds the same object as rootView, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout unifiedNativeAdView;

  private NativeAdViewMediumShimmerBinding(@NonNull ConstraintLayout rootView,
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
  public static NativeAdViewMediumShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewMediumShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root remains the layout's own top view. Attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_view_medium_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewMediumShimmerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out with id still set. For example, if ad_stars is missing, four
    // lookups succeed, id stays at R.id.ad_stars, and txtAd is never searched.
    missingId: {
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

      // The root fills this field, so the layout's top element is the one meant by
      // unifiedNativeAdView rather than any child. A root that is not a ConstraintLayout fails
      // this cast.
      ConstraintLayout unifiedNativeAdView = (ConstraintLayout) rootView;

      return new NativeAdViewMediumShimmerBinding((ConstraintLayout) rootView, adAppIcon,
          adCallToAction, adHeadline, adMedia, adStars, txtAd, unifiedNativeAdView);
    }
    // This runs only after a failed lookup, and turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
