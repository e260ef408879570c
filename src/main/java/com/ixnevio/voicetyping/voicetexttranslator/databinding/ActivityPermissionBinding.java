/*
 * Binds the activity_permission layout, whose LinearLayout root must contain a Button under
 * btnAllow and an ImageView under ivClose. Both inflate overloads pass the inflated tree to bind.
 * bind checks btnAllow first and then ivClose, and throws a NullPointerException naming whichever
 * is absent first.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView ivClose;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllow,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that the layout's own
    // root reaches bind.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only btnAllow is reported, because the break happens before
    // ivClose is looked up.
    missingId: {
      id = R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws a ClassCastException instead of returning when the root is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, btnAllow, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
