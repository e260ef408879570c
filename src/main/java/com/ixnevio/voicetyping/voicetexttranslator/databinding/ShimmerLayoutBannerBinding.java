/*
 * Binds the shimmer_layout_banner layout, whose root is a ShimmerFrameLayout, and exposes its
 * single required child advertismentView. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind, which looks up the one child and
 * throws if it is absent.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ShimmerLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView advertismentView;

  private ShimmerLayoutBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView advertismentView) {
    this.rootView = rootView;
    this.advertismentView = advertismentView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; with true the inflater would return parent and
    // bind would receive that instead.
    View root = inflater.inflate(R.layout.shimmer_layout_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBannerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.advertismentView;
      TextView advertismentView = ViewBindings.findChildViewById(rootView, id);
      if (advertismentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShimmerFrameLayout.
      return new ShimmerLayoutBannerBinding((ShimmerFrameLayout) rootView, advertismentView);
    }
    // Reached only through the break, with id still holding the id of advertismentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
