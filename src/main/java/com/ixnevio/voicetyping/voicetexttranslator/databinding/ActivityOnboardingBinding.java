/*
 * Binds the activity_onboarding layout, which nests a second layout. Besides six plain child
 * views, it wraps the included banner layout in a BannerLayoutBinding of its own. Callers get an
 * instance from inflate, which always ends in bind, or from bind called directly on an existing
 * tree. bind resolves the ids in a fixed order and either returns a binding with all seven fields
 * set or throws a NullPointerException naming the first id it could not find.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds a child binding instead of a view. Its root is the included layout found under
   * bannerContainerInclude, and its own fields give access to the views inside that layout.
   */
  @NonNull
  public final BannerLayoutBinding bannerContainerInclude;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final LinearLayout layoutOnboardingIndicators;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull BannerLayoutBinding bannerContainerInclude,
      @NonNull ConstraintLayout bottomConstraint, @NonNull LinearLayout layoutOnboardingIndicators,
      @NonNull Button mainButton, @NonNull FrameLayout nativeContainer,
      @NonNull ViewPager2 onboardingViewPager) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bannerContainerInclude = bannerContainerInclude;
    this.bottomConstraint = bottomConstraint;
    this.layoutOnboardingIndicators = layoutOnboardingIndicators;
    this.mainButton = mainButton;
    this.nativeContainer = nativeContainer;
    this.onboardingViewPager = onboardingViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View because this method only needs it to exist;
      // the views inside it are resolved by BannerLayoutBinding.bind.
      id = R.id.bannerContainerInclude;
      View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerInclude == null) {
        break missingId;
      }
      // If the included layout lacks bannerContainer or separationView, this inner bind throws its
      // own NullPointerException naming the inner id. In that case none of the outer lookups after
      // this line run.
      BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingIndicators;
      LinearLayout layoutOnboardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingIndicators == null) {
        break missingId;
      }

      id = R.id.mainButton;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the root to be a LinearLayout.
      return new ActivityOnboardingBinding((LinearLayout) rootView, adFrame,
          binding_bannerContainerInclude, bottomConstraint, layoutOnboardingIndicators, mainButton,
          nativeContainer, onboardingViewPager);
    }
    // id still holds the last outer id that was tried, so an absent mainButton, for instance, is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
