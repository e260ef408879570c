/*
 * Gives typed access to the enable_permission_dialog layout: four TextViews under a
 * ConstraintLayout root. Either inflate overload hands the inflated root to bind. bind resolves
 * cancel, description, permissionTitle and settings by id in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class EnablePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView settings;

  private EnablePermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView description,
      @NonNull TextView permissionTitle, @NonNull TextView settings) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.permissionTitle = permissionTitle;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnablePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnablePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, and parent only supplies
    // layout params. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.enable_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnablePermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the throw below names the view that broke
    // out. For example, if permissionTitle is missing, cancel and description pass and settings is
    // never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root is cast, not verified, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after all four lookups succeed.
      return new EnablePermissionDialogBinding((ConstraintLayout) rootView, cancel, description,
          permissionTitle, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
