/*
 * Gives typed access to the top_view layout: three image views under a ConstraintLayout root.
 * inflate creates the tree detached, attaches it only on request, and passes it to bind. bind
 * requires the three child ids and throws naming the first one that is missing. The root is stored
 * twice, in the private root field behind getRoot and in the public rootView field.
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

public final class TopViewBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivRateApp;

  /**
   * No lookup fills this field: bind assigns the root view itself, so rootView and getRoot() refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private TopViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgNotification,
      @NonNull ImageView ivPurchase, @NonNull ImageView ivRateApp,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.imgNotification = imgNotification;
    this.ivPurchase = ivPurchase;
    this.ivRateApp = ivRateApp;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the layout's top view. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in a fixed order. For example, if ivPurchase is missing, id stays at
    // R.id.ivPurchase and ivRateApp is never searched.
    missingId: {
      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.ivPurchase;
      ImageView ivPurchase = rootView.findViewById(id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.ivRateApp;
      ImageView ivRateApp = rootView.findViewById(id);
      if (ivRateApp == null) {
        break missingId;
      }

      // The same cast also supplies the constructor's first argument, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TopViewBinding((ConstraintLayout) rootView, imgNotification, ivPurchase, ivRateApp,
          rootLayout);
    }
    // This runs only after a failed lookup, and turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
