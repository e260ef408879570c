/*
 * Gives typed access to the activity_splash_screen layout. inflate builds the tree and passes its
 * root to bind, which finds a LottieAnimationView and an ImageView by ID and stores them with the
 * ConstraintLayout root. Lookups run in order, and the first null one ends bind with an exception
 * naming its ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final ImageView startButton;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView splashAnimation, @NonNull ImageView startButton) {
    this.rootView = rootView;
    this.splashAnimation = splashAnimation;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back. addView attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource IDs keep the layout's underscore names while the fields use camelCase, as with
      // splash_animation to splashAnimation.
      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = rootView.findViewById(id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.start_button;
      ImageView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown instead
      // of the missing-ID message.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, splashAnimation,
          startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
