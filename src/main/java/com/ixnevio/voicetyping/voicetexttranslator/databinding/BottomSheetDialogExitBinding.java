/*
 * Binds the bottom_sheet_dialog_exit layout: a LinearLayout root with a FrameLayout under
 * adContainer and two Buttons, btnNo and btnYes. A caller either inflates the layout or binds an
 * existing tree. bind then returns all three views or throws a NullPointerException naming the
 * first one it could not find.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class BottomSheetDialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  private BottomSheetDialogExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button btnNo, @NonNull Button btnYes) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached unless attachToParent is true, and in that case a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogExitBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order adContainer, btnNo, btnYes, so if both buttons are
    // missing the message names btnNo.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Because of this cast, a root of another class fails with a ClassCastException even when
      // every child was found.
      return new BottomSheetDialogExitBinding((LinearLayout) rootView, adContainer, btnNo, btnYes);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
