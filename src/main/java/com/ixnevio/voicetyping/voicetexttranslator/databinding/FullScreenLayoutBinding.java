/*
 * Binds the full_screen_layout, whose root ConstraintLayout is the only view it exposes. Both
 * inflate methods end in bind, which does no child lookups.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FullScreenLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are dropped and the caller
    // must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that a parent only lends layout parameters, and a true
    // flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, and casting null succeeds. Without this
    // check, a null argument would yield a binding holding a null root instead of a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast without a check: a root that is not a ConstraintLayout throws ClassCastException.
    return new FullScreenLayoutBinding((ConstraintLayout) rootView);
  }
}
