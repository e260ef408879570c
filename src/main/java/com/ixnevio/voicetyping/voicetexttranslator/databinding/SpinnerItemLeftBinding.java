/*
 * Binds the spinner_item_left layout, whose root is a single TextView, so text1 and getRoot hand
 * back the same view. The inflate overloads inflate without attaching, optionally add the root to
 * parent, and pass it to bind, which only null-checks and casts.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class SpinnerItemLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemLeftBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLeftBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root is the text view, and a root of another type throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemLeftBinding((TextView) rootView, text1);
  }
}
