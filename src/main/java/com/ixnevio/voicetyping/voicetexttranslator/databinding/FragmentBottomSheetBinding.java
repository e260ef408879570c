/*
 * Binds the fragment_bottom_sheet layout: a root FrameLayout holding the Buttons btnNo and btnYes,
 * the TextView tvTitle, the CardView adCardViewBigParent, the FrameLayout adFrameContainerBig, the
 * ConstraintLayout rladContainer and the ShimmerFrameLayout shimmerViewContainer. inflate builds
 * the views and passes the root to bind. bind requires all seven ids and returns a binding only
 * when each one is found. Because every field is final and set from a non-null lookup, callers can
 * use any of these views without their own null checks.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout rladContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvTitle;

  private FragmentBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull CardView adCardViewBigParent, @NonNull FrameLayout adFrameContainerBig,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull ConstraintLayout rladContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adFrameContainerBig = adFrameContainerBig;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.rladContainer = rladContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if both btn_no and tv_title are absent, the
      // search stops at btn_no and the message reports only that id.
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

      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rladContainer;
      ConstraintLayout rladContainer = rootView.findViewById(id);
      if (rladContainer == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // If a view with this id exists but is not a ShimmerFrameLayout, the assignment throws
      // ClassCastException instead of reaching the null check.
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound view to be a FrameLayout, matching the type getRoot returns.
      return new FragmentBottomSheetBinding((FrameLayout) rootView, adCardViewBigParent,
          adFrameContainerBig, btnNo, btnYes, rladContainer, shimmerViewContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
