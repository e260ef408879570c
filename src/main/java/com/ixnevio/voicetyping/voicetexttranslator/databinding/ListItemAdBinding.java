/*
 * Binds the list_item_ad layout, whose root CardView is exposed both by getRoot and as cvAd. Both
 * inflate methods end in bind, which only casts the root and looks up no children.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ListItemAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvAd;

  private ListItemAdBinding(@NonNull CardView rootView, @NonNull CardView cvAd) {
    this.rootView = rootView;
    this.cvAd = cvAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout parameters and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, and attaching is done below. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, and casting null would succeed, so this
    // check stops a null argument from producing a binding whose root and cvAd are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvAd and rootView are the same object. A root that is not a CardView throws
    // ClassCastException.
    CardView cvAd = (CardView) rootView;

    return new ListItemAdBinding((CardView) rootView, cvAd);
  }
}
