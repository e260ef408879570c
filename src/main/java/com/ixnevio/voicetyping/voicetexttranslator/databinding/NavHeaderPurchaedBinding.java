/*
 * Binds nav_header_purchaed, whose ConstraintLayout root is exposed twice, as rootView and as
 * mainLayout, and which holds one AppCompatButton, ixneVioButton. inflate creates the tree and
 * passes its root to bind. bind resolves the button and builds the immutable binding, or throws
 * naming the missing ID.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class NavHeaderPurchaedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatButton ixneVioButton;

  private NavHeaderPurchaedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatButton ixneVioButton) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.ixneVioButton = ixneVioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderPurchaedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderPurchaedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root that
    // bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_purchaed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderPurchaedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before id is set. A wrong root type therefore fails with
      // ClassCastException, and only ixneVioButton can lead to the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.ixneVioButton;
      AppCompatButton ixneVioButton = ViewBindings.findChildViewById(rootView, id);
      if (ixneVioButton == null) {
        break missingId;
      }

      return new NavHeaderPurchaedBinding((ConstraintLayout) rootView, mainLayout,
          ixneVioButton);
    }
    // Only ixneVioButton can break out of the block, so the message here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
