/*
 * Binds onboarding_item, a ConstraintLayout containing a Lottie animation view, a MaterialCardView
 * and title and description texts. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves the four children by ID and either returns an immutable binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class OnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so a view of another unrelated class under imageOnboarding makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imageOnboarding;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private OnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imageOnboarding, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageOnboarding = imageOnboarding;
    this.materialCardView2 = materialCardView2;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, which keeps the returned view the layout root that bind
    // expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order imageOnboarding, materialCardView2, textDescription,
    // textTitle, with id set before each search. If both the card and the title are absent, the
    // message names materialCardView2.
    missingId: {
      id = R.id.imageOnboarding;
      LottieAnimationView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all four lookups succeed, so a wrong
      // root type shows up as ClassCastException.
      return new OnboardingItemBinding((ConstraintLayout) rootView, imageOnboarding,
          materialCardView2, textDescription, textTitle);
    }
    // Reached only through a break, with id holding the first failing ID, which getResourceName
    // renders as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
