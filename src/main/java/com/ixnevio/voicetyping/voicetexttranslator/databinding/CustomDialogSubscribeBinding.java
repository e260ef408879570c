/*
 * Binds the custom_dialog_subscribe layout to typed fields: the root ConstraintLayout, the
 * ImageViews closeBtnDialog and subscribeBtnDialog, the TextView currecy and the ConstraintLayout
 * currecyName. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * all four child views, then builds the binding through the private constructor, which only bind
 * calls.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class CustomDialogSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtnDialog;

  @NonNull
  public final TextView currecy;

  @NonNull
  public final ConstraintLayout currecyName;

  @NonNull
  public final ImageView subscribeBtnDialog;

  private CustomDialogSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtnDialog, @NonNull TextView currecy,
      @NonNull ConstraintLayout currecyName, @NonNull ImageView subscribeBtnDialog) {
    this.rootView = rootView;
    this.closeBtnDialog = closeBtnDialog;
    this.currecy = currecy;
    this.currecyName = currecyName;
    this.subscribeBtnDialog = subscribeBtnDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn_dialog;
      ImageView closeBtnDialog = rootView.findViewById(id);
      if (closeBtnDialog == null) {
        break missingId;
      }

      id = R.id.currecy;
      TextView currecy = rootView.findViewById(id);
      if (currecy == null) {
        break missingId;
      }

      id = R.id.currecyName;
      // findViewById searches the root and all its descendants, so currecyName may sit at any
      // depth below the root, not only as a direct child.
      ConstraintLayout currecyName = rootView.findViewById(id);
      if (currecyName == null) {
        break missingId;
      }

      id = R.id.subscribe_btn_dialog;
      ImageView subscribeBtnDialog = rootView.findViewById(id);
      if (subscribeBtnDialog == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CustomDialogSubscribeBinding((ConstraintLayout) rootView, closeBtnDialog, currecy,
          currecyName, subscribeBtnDialog);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
