/*
 * Binds the banner_layout layout: a LinearLayout root holding a FrameLayout under bannerContainer
 * and a plain View under separationView. Besides standalone inflation, ActivityOnboardingBinding
 * calls this bind on the root of an included copy of the layout, so a missing id here surfaces
 * while binding that outer screen.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Declared as a plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View separationView;

  private BannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull View separationView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.separationView = separationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to the parent below only when attachToParent is true,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      // The root passed in, whether inflated here or taken from an include, must be a LinearLayout
      // for this cast to succeed.
      return new BannerLayoutBinding((LinearLayout) rootView, bannerContainer, separationView);
    }
    // Names the first of the two ids that was missing, bannerContainer being checked before
    // separationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
