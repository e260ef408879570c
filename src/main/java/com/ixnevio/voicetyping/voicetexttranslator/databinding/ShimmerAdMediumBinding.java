/*
 * Holds typed references to the twelve ad placeholder views inside the shimmer_ad_medium layout,
 * whose root is a ShimmerFrameLayout, so callers can fill them without their own id lookups. Both
 * inflate overloads build the view tree and end in bind, which finds each child by id in a fixed
 * order and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The fields are final and set once, so a binding stays tied to the tree it
 * was built from.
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

public final class ShimmerAdMediumBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView adAppIcon4;

  @NonNull
  public final TextView adBody4;

  /**
   * Declared as plain View, so bind accepts whatever widget type carries this id; code that needs
   * a specific widget has to cast it.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ShimmerAdMediumBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's layout_ attributes have no parent to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which bind needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.shimmer_ad_medium, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdMediumBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The return inside the block is the only exit on success, so the lines after the block run
    // only after a break.
    missingId: {
      // Lookups run in this order, so if several views are absent the exception names the first
      // one in this sequence, e.g. ad_app_icon4 before ad_body4.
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

      // The cast needs the root to be a ShimmerFrameLayout; any other root passes every lookup yet
      // throws ClassCastException here.
      return new ShimmerAdMediumBinding((ShimmerFrameLayout) rootView, adAppIcon4, adBody4,
          adCallToAction4, adHeadline4, adLabel4, adMedia4, adPrice4, adStars4, adStore4,
          advertismentView, clAdDetails, llAd4);
    }
    // Turns the id left by the last assignment into its resource name, of the form
    // package:id/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
