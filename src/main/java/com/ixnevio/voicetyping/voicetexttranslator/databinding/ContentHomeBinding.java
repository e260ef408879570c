/*
 * Gives typed access to the views of the content_home layout. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each required child by id, wraps the included
 * banner view in a BannerLayoutBinding and builds the binding. A missing child ends in a
 * NullPointerException naming that id.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built by BannerLayoutBinding.bind from the child found under
   * bannerContainerInclude, not the included view itself.
   */
  @NonNull
  public final BannerLayoutBinding bannerContainerInclude;

  /**
   * Refers to the same view as getRoot(), because bind assigns it the cast root instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayoutBinding bannerContainerInclude,
      @NonNull ConstraintLayout container, @NonNull View dividerView,
      @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerContainerInclude = bannerContainerInclude;
    this.container = container;
    this.dividerView = dividerView;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and parent only supplies
    // its layout params. Attaching is done by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id not found. For
    // example, if nav_view is missing, the message names nav_view and toolbar is never looked up.
    missingId: {
      id = R.id.bannerContainerInclude;
      View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerInclude == null) {
        break missingId;
      }
      BannerLayoutBinding bindingBannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

      ConstraintLayout container2 = (ConstraintLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentHomeBinding((ConstraintLayout) rootView, bindingBannerContainerInclude,
          container2, dividerView, navView, toolbar);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
