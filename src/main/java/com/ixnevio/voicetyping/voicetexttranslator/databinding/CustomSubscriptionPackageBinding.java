/*
 * Gives typed access to the six child views of the custom_subscription_package layout and its
 * ConstraintLayout root. An inflate overload inflates the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class CustomSubscriptionPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PackageValidityTV;

  @NonNull
  public final TextView PriceTV;

  /**
   * A child ConstraintLayout found by its own id, distinct from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView packageSelection;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView weekly;

  private CustomSubscriptionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PackageValidityTV, @NonNull TextView PriceTV,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView packageSelection,
      @NonNull TextView subText, @NonNull TextView weekly) {
    this.rootView = rootView;
    this.PackageValidityTV = PackageValidityTV;
    this.PriceTV = PriceTV;
    this.constraintMain = constraintMain;
    this.packageSelection = packageSelection;
    this.subText = subText;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, and parent, if given, only
    // sets its layout params. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubscriptionPackageBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before the lookup and breaks out on null, so id reaches the throw
    // holding the missing one. For example, with PriceTV absent, PackageValidityTV passes, the
    // break fires at PriceTV, and constraintMain onward are skipped.
    missingId: {
      id = R.id.PackageValidityTV;
      TextView PackageValidityTV = ViewBindings.findChildViewById(rootView, id);
      if (PackageValidityTV == null) {
        break missingId;
      }

      id = R.id.PriceTV;
      TextView PriceTV = ViewBindings.findChildViewById(rootView, id);
      if (PriceTV == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.packageSelection;
      ImageView packageSelection = ViewBindings.findChildViewById(rootView, id);
      if (packageSelection == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than the missing-view error.
      return new CustomSubscriptionPackageBinding((ConstraintLayout) rootView, PackageValidityTV,
          PriceTV, constraintMain, packageSelection, subText, weekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
