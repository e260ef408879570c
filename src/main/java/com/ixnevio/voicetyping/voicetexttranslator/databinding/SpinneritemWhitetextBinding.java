/*
 * Gives typed access to spinneritem_whitetext, whose whole layout is one TextView. bind therefore
 * does no id lookups: it rejects a null view and casts the rest. inflate builds the view
 * unattached, adds it to the parent only on request, and passes it to bind.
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

public final class SpinneritemWhitetextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The only state is the root TextView, which getRoot returns.
   */
  private SpinneritemWhitetextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinneritemWhitetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinneritemWhitetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated TextView. Attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.spinneritem_whitetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinneritemWhitetextBinding bind(@NonNull View rootView) {
    // The null check runs at run time because @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView and throws ClassCastException
    // otherwise.
    return new SpinneritemWhitetextBinding((TextView) rootView);
  }
}
