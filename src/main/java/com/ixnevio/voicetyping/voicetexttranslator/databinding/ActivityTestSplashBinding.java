/*
 * Binds the activity_test_splash layout, whose root must be a LinearLayout containing two Buttons.
 * inflate builds the tree, and bind looks up btnNewApp then btnOldApp by ID before constructing
 * the binding. If either lookup returns null, bind throws naming that ID instead of returning.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityTestSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewApp;

  @NonNull
  public final Button btnOldApp;

  private ActivityTestSplashBinding(@NonNull LinearLayout rootView, @NonNull Button btnNewApp,
      @NonNull Button btnOldApp) {
    this.rootView = rootView;
    this.btnNewApp = btnNewApp;
    this.btnOldApp = btnOldApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. The parent, if given, only
    // supplies layout params unless addView below attaches it.
    View root = inflater.inflate(R.layout.activity_test_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the one that failed, for example btnOldApp.
    int id;
    missingId: {
      id = R.id.btnNewApp;
      Button btnNewApp = rootView.findViewById(id);
      if (btnNewApp == null) {
        break missingId;
      }

      id = R.id.btnOldApp;
      Button btnOldApp = rootView.findViewById(id);
      if (btnOldApp == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Another root type throws ClassCastException here.
      return new ActivityTestSplashBinding((LinearLayout) rootView, btnNewApp, btnOldApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
