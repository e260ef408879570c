/*
 * Turns the activity_notification_v2 layout into one object that holds typed references to its
 * root LinearLayout and twelve child views. Callers get an instance either from one of the two
 * inflate overloads, which both end in bind, or by calling bind on a view tree they already have.
 * bind looks up each id in a fixed order and builds the object only when all twelve views are
 * present. At the first missing id it stops and throws a NullPointerException that names that id's
 * resource, so a caller never receives a partly filled binding.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.ixnevio.voicetyping.voicetexttranslator.R;

/**
 * Every field is final and is set once by the private constructor, so the only ways to obtain an
 * instance are inflate and bind.
 */
public final class ActivityNotificationV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvNoNotification;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that no instance can exist unless bind has checked every view; the constructor only
   * stores its arguments.
   */
  private ActivityNotificationV2Binding(@NonNull LinearLayout rootView, @NonNull CardView
      adCardViewBigParent, @NonNull FrameLayout adFrameContainerBig, @NonNull Button btnTranslate,
      @NonNull ImageView imgBack, @NonNull ImageView imgCopy, @NonNull ImageView imgShare, @NonNull
      ImageView imgSpeak, @NonNull LinearLayout optionLayout, @NonNull ShimmerFrameLayout
      shimmerViewContainer, @NonNull TextView tvNoNotification, @NonNull TextView txtBody, @NonNull
      TextView txtTitle) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adFrameContainerBig = adFrameContainerBig;
    this.btnTranslate = btnTranslate;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.imgSpeak = imgSpeak;
    this.optionLayout = optionLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvNoNotification = tvNoNotification;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a container and the caller decides where to place getRoot().
   */
  @NonNull
  public static ActivityNotificationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns this layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_notification_v2, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. The root must
   * be a LinearLayout, because the constructor call at the end casts it.
   */
  @NonNull
  public static ActivityNotificationV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out to the error code below
    // and skips the constructor call. The String local after the block reuses the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.adCardViewBigParent;
      // Example: if the layout lacks adCardViewBigParent, this returns null and the break runs
      // with id still equal to R.id.adCardViewBigParent. None of the eleven later lookups happen.
      CardView adCardViewBigParent = ViewBindings.findChildViewById(rootView, id);
      if (adCardViewBigParent == null) {
        break missingId;
      }

      id = R.id.adFrameContainerBig;
      FrameLayout adFrameContainerBig = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerBig == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSpeak;
      ImageView imgSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The resource id is written shimmer_view_container while the field is shimmerViewContainer,
      // so renaming the id in the layout means changing this reference as well.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvNoNotification;
      TextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast throws a ClassCastException
      // if the root view is not a LinearLayout.
      return new ActivityNotificationV2Binding((LinearLayout) rootView, adCardViewBigParent,
          adFrameContainerBig, btnTranslate, imgBack, imgCopy, imgShare, imgSpeak, optionLayout,
          shimmerViewContainer, tvNoNotification, txtBody, txtTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtTitle produces a
    // message ending in id/txtTitle after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
