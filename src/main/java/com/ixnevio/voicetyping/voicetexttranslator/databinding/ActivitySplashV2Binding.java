/*
 * Binds the activity_splash_v2 layout. inflate builds the view tree, and bind pulls seven children
 * out of it by ID: a CardView, a FrameLayout, an ImageView, a LinearLayout, a ProgressBar, a
 * nested ConstraintLayout and a ShimmerFrameLayout from the Facebook Shimmer library. It then
 * stores them with the ConstraintLayout root. bind checks each lookup in turn and throws at the
 * first null one, so callers either get every view or an exception naming the missing ID.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivitySplashV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final ImageView getStarted;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout inside the layout. It is distinct from the root returned by getRoot, which
   * has the same type.
   */
  @NonNull
  public final ConstraintLayout rladContainer;

  /**
   * Typed as the Shimmer library's layout, so the view under this ID must be that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivitySplashV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adCardViewBigParent, @NonNull FrameLayout adFrameContainerBig,
      @NonNull ImageView getStarted, @NonNull LinearLayout layoutBottom,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rladContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adFrameContainerBig = adFrameContainerBig;
    this.getStarted = getStarted;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.rladContainer = rladContainer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // while inflate still returns the root itself. addView does any attaching.
    View root = inflater.inflate(R.layout.activity_splash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashV2Binding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can name the ID tried last. For example,
    // if progressBar is missing, the message reports the progressBar resource name.
    int id;
    missingId: {
      id = R.id.adCardViewBigParent;
      CardView adCardViewBigParent = rootView.findViewById(id);
      if (adCardViewBigParent == null) {
        break missingId;
      }

      id = R.id.adFrameContainerBig;
      FrameLayout adFrameContainerBig = rootView.findViewById(id);
      if (adFrameContainerBig == null) {
        break missingId;
      }

      id = R.id.getStarted;
      ImageView getStarted = rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rladContainer;
      // findViewById searches the root and its descendants, so this finds the nested layout by its
      // ID. The root itself is taken separately by the cast below.
      ConstraintLayout rladContainer = rootView.findViewById(id);
      if (rladContainer == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivitySplashV2Binding((ConstraintLayout) rootView, adCardViewBigParent,
          adFrameContainerBig, getStarted, layoutBottom, progressBar, rladContainer,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
