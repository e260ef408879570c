/*
 * Binds the shimmer_ad_without_media layout to eleven typed view references under a
 * ShimmerFrameLayout root; unlike the medium and small ad shimmer bindings it has no adMedia4
 * field and does not look one up. The inflate overloads inflate without attaching, optionally add
 * the root to parent, and hand it to bind, which checks each child by id in a fixed order and
 * builds the binding only when all are present. Any missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ShimmerAdWithoutMediaBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView adAppIcon4;

  @NonNull
  public final TextView adBody4;

  /**
   * Plain View type, so bind does not constrain which widget class this id refers to.
   */
  @NonNull
  public final View adCallToAction4;

  @NonNull
  public final TextView adHeadline4;

  @NonNull
  public final TextView adLabel4;

  @NonNull
  public final TextView adPrice4;

  @NonNull
  public final View adStars4;

  @NonNull
  public final TextView adStore4;

  @NonNull
  public final TextView advertismentView;

  @NonNull
  public final ConstraintLayout clAdDetails;

  @NonNull
  public final LinearLayout llAd4;

  /**
   * Private: bind is the only path in, and it passes only views it has found.
   */
  private ShimmerAdWithoutMediaBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView adAppIcon4, @NonNull TextView adBody4, @NonNull View adCallToAction4,
      @NonNull TextView adHeadline4, @NonNull TextView adLabel4, @NonNull TextView adPrice4,
      @NonNull View adStars4, @NonNull TextView adStore4, @NonNull TextView advertismentView,
      @NonNull ConstraintLayout clAdDetails, @NonNull LinearLayout llAd4) {
    this.rootView = rootView;
    this.adAppIcon4 = adAppIcon4;
    this.adBody4 = adBody4;
    this.adCallToAction4 = adCallToAction4;
    this.adHeadline4 = adHeadline4;
    this.adLabel4 = adLabel4;
    this.adPrice4 = adPrice4;
    this.adStars4 = adStars4;
    this.adStore4 = adStore4;
    this.advertismentView = advertismentView;
    this.clAdDetails = clAdDetails;
    this.llAd4 = llAd4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdWithoutMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdWithoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching, when asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.shimmer_ad_without_media, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdWithoutMediaBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Falling out of this block only happens through break, so the code after it always reports a
    // missing view.
    missingId: {
      id = R.id.ad_app_icon4;
      ImageView adAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon4 == null) {
        break missingId;
      }

      id = R.id.ad_body4;
      TextView adBody4 = ViewBindings.findChildViewById(rootView, id);
      if (adBody4 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action4;
      View adCallToAction4 = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction4 == null) {
        break missingId;
      }

      id = R.id.ad_headline4;
      TextView adHeadline4 = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline4 == null) {
        break missingId;
      }

      id = R.id.adLabel4;
      TextView adLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (adLabel4 == null) {
        break missingId;
      }

      // The price lookup follows adLabel4 directly because this layout has no media view to check.
      id = R.id.ad_price4;
      TextView adPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (adPrice4 == null) {
        break missingId;
      }

      id = R.id.ad_stars4;
      View adStars4 = ViewBindings.findChildViewById(rootView, id);
      if (adStars4 == null) {
        break missingId;
      }

      id = R.id.ad_store4;
      TextView adStore4 = ViewBindings.findChildViewById(rootView, id);
      if (adStore4 == null) {
        break missingId;
      }

      id = R.id.advertismentView;
      TextView advertismentView = ViewBindings.findChildViewById(rootView, id);
      if (advertismentView == null) {
        break missingId;
      }

      id = R.id.clAdDetails;
      ConstraintLayout clAdDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAdDetails == null) {
        break missingId;
      }

      id = R.id.llAd4;
      LinearLayout llAd4 = ViewBindings.findChildViewById(rootView, id);
      if (llAd4 == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout throws ClassCastException at this cast.
      return new ShimmerAdWithoutMediaBinding((ShimmerFrameLayout) rootView, adAppIcon4, adBody4,
          adCallToAction4, adHeadline4, adLabel4, adPrice4, adStars4, adStore4, advertismentView,
          clAdDetails, llAd4);
    }
    // Resolves the numeric id from the failed lookup into a name like package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
