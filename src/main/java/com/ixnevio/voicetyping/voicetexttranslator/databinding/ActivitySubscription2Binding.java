/*
 * Maps the activity_subscription2 layout to typed fields. Both inflate overloads build the tree
 * from that resource and call bind, which fetches nine views by ID: two RelativeLayouts, two
 * ImageViews, a CardView and four TextViews. It passes them to the private constructor along with
 * the ConstraintLayout root. Any lookup that returns null ends bind through the labeled break, and
 * the exception then names that ID, so no half-filled binding is ever returned.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivitySubscription2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout accessView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView currecy;

  @NonNull
  public final RelativeLayout freeView;

  @NonNull
  public final ImageView ivCrosss;

  @NonNull
  public final CardView subscribeView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvhint;

  private ActivitySubscription2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout accessView, @NonNull ImageView centerImage,
      @NonNull TextView currecy, @NonNull RelativeLayout freeView, @NonNull ImageView ivCrosss,
      @NonNull CardView subscribeView, @NonNull TextView tvHeading, @NonNull TextView tvHeading2,
      @NonNull TextView tvhint) {
    this.rootView = rootView;
    this.accessView = accessView;
    this.centerImage = centerImage;
    this.currecy = currecy;
    this.freeView = freeView;
    this.ivCrosss = ivCrosss;
    this.subscribeView = subscribeView;
    this.tvHeading = tvHeading;
    this.tvHeading2 = tvHeading2;
    this.tvhint = tvhint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true, the addView below adds it to parent.
    View root = inflater.inflate(R.layout.activity_subscription2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscription2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the failing ID. If tvHeading2 were
    // absent, the message would carry tvHeading2's resource name.
    int id;
    missingId: {
      id = R.id.accessView;
      RelativeLayout accessView = rootView.findViewById(id);
      if (accessView == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.currecy;
      // findViewById's generic return is cast at this assignment, so a view of another class under
      // this ID throws ClassCastException.
      TextView currecy = rootView.findViewById(id);
      if (currecy == null) {
        break missingId;
      }

      id = R.id.freeView;
      RelativeLayout freeView = rootView.findViewById(id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.ivCrosss;
      ImageView ivCrosss = rootView.findViewById(id);
      if (ivCrosss == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      CardView subscribeView = rootView.findViewById(id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHeading2;
      TextView tvHeading2 = rootView.findViewById(id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = R.id.tvhint;
      TextView tvhint = rootView.findViewById(id);
      if (tvhint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast needs a ConstraintLayout.
      return new ActivitySubscription2Binding((ConstraintLayout) rootView, accessView, centerImage,
          currecy, freeView, ivCrosss, subscribeView, tvHeading, tvHeading2, tvhint);
    }
    // Runs only after a break, turning the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
