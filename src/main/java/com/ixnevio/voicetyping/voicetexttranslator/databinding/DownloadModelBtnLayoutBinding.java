/*
 * Wraps the download_model_btn_layout layout, exposing only its ConstraintLayout root with no
 * child view fields.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class DownloadModelBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DownloadModelBtnLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadModelBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadModelBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attaching is manual and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.download_model_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadModelBtnLayoutBinding bind(@NonNull View rootView) {
    // bind has no children to find, so its only checks are this null test and the ConstraintLayout
    // cast below. The null test throws a NullPointerException with the message rootView, and the
    // cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DownloadModelBtnLayoutBinding((ConstraintLayout) rootView);
  }
}
