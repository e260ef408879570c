/*
 * Binds the shimmer_ad_small layout: after inflation, bind looks up twelve ad placeholder views
 * under a ShimmerFrameLayout root and keeps them in final public fields. The inflate overloads
 * inflate without attaching, optionally add the root to the given parent, then delegate to bind,
 * which is also usable on a tree inflated by other code. Construction succeeds only if every view
 * is found; the first absent one aborts it with an exception naming its id.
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

public final class ShimmerAdSmallBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView adAppIcon4;

  @NonNull
  public final TextView adBody4;

  /**
   * Typed as View rather than a concrete widget, so any view class with this id is accepted and
   * callers cast as needed.
   */
  @NonNull
  public final View adCallToAction4;

  @NonNull
  public final TextView adHeadline4;

  @NonNull
  public final TextView adLabel4;

  @NonNull
  public final View adMedia4;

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
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ShimmerAdSmallBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView adAppIcon4, @NonNull TextView adBody4, @NonNull View adCallToAction4,
      @NonNull TextView adHeadline4, @NonNull TextView adLabel4, @NonNull View adMedia4,
      @NonNull TextView adPrice4, @NonNull View adStars4, @NonNull TextView adStore4,
      @NonNull TextView advertismentView, @NonNull ConstraintLayout clAdDetails,
      @NonNull LinearLayout llAd4) {
    this.rootView = rootView;
    this.adAppIcon4 = adAppIcon4;
    this.adBody4 = adBody4;
    this.adCallToAction4 = adCallToAction4;
    this.adHeadline4 = adHeadline4;
    this.adLabel4 = adLabel4;
    this.adMedia4 = adMedia4;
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
  public static ShimmerAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; with true it would return parent
    // and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.shimmer_ad_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdSmallBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Every lookup either breaks out with id set to the view it failed on or, if all succeed,
    // returns from inside the block.
    missingId: {
      // Order matters only for errors: with both adLabel4 and llAd4 missing, the message names
      // adLabel4 because it is checked first.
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

      id = R.id.ad_media4;
      View adMedia4 = ViewBindings.findChildViewById(rootView, id);
      if (adMedia4 == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a ShimmerFrameLayout, even though all
      // twelve children were found.
      return new ShimmerAdSmallBinding((ShimmerFrameLayout) rootView, adAppIcon4, adBody4,
          adCallToAction4, adHeadline4, adLabel4, adMedia4, adPrice4, adStars4, adStore4,
          advertismentView, clAdDetails, llAd4);
    }
    // id holds the value assigned just before the failing lookup, so the name reported is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
