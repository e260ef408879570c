/*
 * Binds the custom_dialog_rateus layout to typed fields: its root ConstraintLayout and three
 * ImageViews, closeRateUs, constraintLayout4 and yesRateUs. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks each view up once, so callers read the final fields
 * instead of calling findViewById again.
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

public final class CustomDialogRateusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeRateUs;

  @NonNull
  public final ImageView constraintLayout4;

  @NonNull
  public final ImageView yesRateUs;

  private CustomDialogRateusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeRateUs, @NonNull ImageView constraintLayout4,
      @NonNull ImageView yesRateUs) {
    this.rootView = rootView;
    this.closeRateUs = closeRateUs;
    this.constraintLayout4 = constraintLayout4;
    this.yesRateUs = yesRateUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRateusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRateusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false builds layout params suited to that
    // parent but leaves attaching to the check below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_rateus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRateusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id set to the first missing view in
    // lookup order. The exception below then names that view by its resource name.
    missingId: {
      id = R.id.closeRateUs;
      ImageView closeRateUs = rootView.findViewById(id);
      if (closeRateUs == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ImageView constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.yesRateUs;
      ImageView yesRateUs = rootView.findViewById(id);
      if (yesRateUs == null) {
        break missingId;
      }

      return new CustomDialogRateusBinding((ConstraintLayout) rootView, closeRateUs,
          constraintLayout4, yesRateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
