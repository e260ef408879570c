/*
 * Wraps the small ad list-item layout, whose root is a CardView, and exposes its ad FrameLayout
 * and ShimmerFrameLayout as typed final fields. Both inflate overloads end in bind, as does
 * passing in an existing root. bind looks up each required child and throws if one is absent, so a
 * returned instance never holds a null view.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ItemRvNativeAdViewSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout adFrameContainerSmall;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSmall;

  private ItemRvNativeAdViewSmallBinding(@NonNull CardView rootView,
      @NonNull FrameLayout adFrameContainerSmall, @NonNull CardView rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainerSmall) {
    this.rootView = rootView;
    this.adFrameContainerSmall = adFrameContainerSmall;
    this.rootLayout = rootLayout;
    this.shimmerViewContainerSmall = shimmerViewContainerSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvNativeAdViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNativeAdViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The view is
    // attached by hand below, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rv_native_ad_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNativeAdViewSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If adFrameContainerSmall is found but the shimmer container is not, the message names
    // shimmer_view_container_small.
    missingId: {
      id = R.id.adFrameContainerSmall;
      FrameLayout adFrameContainerSmall = rootView.findViewById(id);
      if (adFrameContainerSmall == null) {
        break missingId;
      }

      CardView rootLayout = (CardView) rootView;

      id = R.id.shimmer_view_container_small;
      ShimmerFrameLayout shimmerViewContainerSmall = rootView.findViewById(id);
      if (shimmerViewContainerSmall == null) {
        break missingId;
      }

      return new ItemRvNativeAdViewSmallBinding((CardView) rootView, adFrameContainerSmall,
          rootLayout, shimmerViewContainerSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
