/*
 * Binds the app-open loading layout: a ConstraintLayout root holding one ImageView with the id
 * animation_view. Both inflate overloads pass the inflated root to bind. bind returns a binding
 * only when that image view exists and otherwise throws, naming the id.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  private LayoutAppOpenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only lends layout params. addView then attaches the view when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup. If animation_view is absent, id still holds it and the throw below
    // reports that name.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAppOpenLoadingBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
