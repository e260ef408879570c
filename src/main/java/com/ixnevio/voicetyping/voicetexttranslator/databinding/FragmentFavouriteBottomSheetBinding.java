/*
 * Inflates fragment_favourite_bottom_sheet and binds its two Buttons, cancel and confirm, which
 * bind checks in that order before running the private constructor. If either is absent, bind
 * throws a NullPointerException naming it. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentFavouriteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  private FragmentFavouriteBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull Button confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. addView below does the attaching, and a
    // null parent combined with true throws there.
    View root = inflater.inflate(R.layout.fragment_favourite_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons are absent, only cancel is reported, because its null result breaks out
    // before confirm is looked up.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new FragmentFavouriteBottomSheetBinding((LinearLayout) rootView, cancel, confirm);
    }
    // Converts the stored ID into a resource name of the form package:id/confirm for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
