/*
 * Binds the item_view_onboarding_ad layout, a FrameLayout root with one required text child. Both
 * inflate methods end in bind, which checks that child and then exposes the root twice, as
 * rootView and as frameLayout.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ItemViewOnboardingAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout frameLayout;

  private ItemViewOnboardingAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adText,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.adText = adText;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOnboardingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout parameters and leaves it unattached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOnboardingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so that the parent only provides layout parameters, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_onboarding_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOnboardingAdBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the missing id is known directly and
    // reported here.
    TextView adText = ViewBindings.findChildViewById(rootView, R.id.adText);
    if (adText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.adText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This field is the root itself, so it and getRoot return the same object. A root that is not
    // a FrameLayout throws ClassCastException here, after adText was already found.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ItemViewOnboardingAdBinding((FrameLayout) rootView, adText, frameLayout);
  }
}
