/*
 * Binds the native_fullscreen_main layout, whose ConstraintLayout root is exposed both as the root
 * and as adContainer and holds adFrame and the closeAds button. inflate creates the tree and hands
 * its root to bind. bind checks that both children exist and then builds the immutable binding.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class NativeFullscreenMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MaterialButton closeAds;

  private NativeFullscreenMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout adFrame,
      @NonNull MaterialButton closeAds) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.closeAds = closeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullscreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullscreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root that bind casts. parent
    // only supplies LayoutParams, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.native_fullscreen_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullscreenMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException. Only adFrame and closeAds can produce the missing-view message.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.closeAds;
      MaterialButton closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      return new NativeFullscreenMainBinding((ConstraintLayout) rootView, adContainer, adFrame,
          closeAds);
    }
    // Reached only through a break. adFrame is checked first, so if both children are absent the
    // message names adFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
