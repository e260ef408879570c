/*
 * Binds a dialog layout rooted in a LinearLayout to two required buttons, getPro and watchAd.
 * inflate produces the view and calls bind. bind looks up getPro first and watchAd second. The
 * first one not found stops the lookups, and its resource name goes into a NullPointerException.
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

/**
 * Holds the dialog root and its two buttons; instances come only from bind, after both buttons are
 * found.
 */
public final class PremiumBuyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getPro;

  @NonNull
  public final Button watchAd;

  private PremiumBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button getPro,
      @NonNull Button watchAd) {
    this.rootView = rootView;
    this.getPro = getPro;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.premium_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBuyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: if both buttons are missing, only getPro is
    // reported.
    missingId: {
      id = R.id.getPro;
      Button getPro = ViewBindings.findChildViewById(rootView, id);
      if (getPro == null) {
        break missingId;
      }

      id = R.id.watchAd;
      Button watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PremiumBuyDialogBinding((LinearLayout) rootView, getPro, watchAd);
    }
    // Reads the resource name of whichever ID was last assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
