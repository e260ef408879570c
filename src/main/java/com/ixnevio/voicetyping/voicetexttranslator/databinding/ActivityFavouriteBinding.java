/*
 * Binds activity_favourite to typed fields. inflate produces the root, and bind resolves ten
 * required children before calling the private constructor, including the banner include, which is
 * wrapped in its own BannerLayoutBinding. A binding is either complete or never created, so code
 * that holds one can use every field without null checks.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the included banner layout's binding, not a view, so its children are reached
   * through it.
   */
  @NonNull
  public final BannerLayoutBinding bannerContainerInclude;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button moveToScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvPlaceholder;

  @NonNull
  public final TextView unfavouriteAll;

  /**
   * The constructor is private so bind is the only way in, and the fields are final so the binding
   * always refers to one inflated layout.
   */
  private ActivityFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull BannerLayoutBinding bannerContainerInclude, @NonNull ImageView imageView5,
      @NonNull Button moveToScreen, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull TextView textView10, @NonNull TextView textView6, @NonNull Toolbar toolbar,
      @NonNull ImageView tvPlaceholder, @NonNull TextView unfavouriteAll) {
    this.rootView = rootView;
    this.bannerContainerInclude = bannerContainerInclude;
    this.imageView5 = imageView5;
    this.moveToScreen = moveToScreen;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvPlaceholder = tvPlaceholder;
    this.unfavouriteAll = unfavouriteAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so layout params from the XML root are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root stays the inflated layout and not the parent. The
    // manual addView then requires a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one assigns id first, so the break leaves id at the
    // first absent view. If both rvList and toolbar are absent, only rvList is reported, because
    // toolbar is never searched.
    missingId: {
      id = R.id.bannerContainerInclude;
      View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups run.
      BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.moveToScreen;
      Button moveToScreen = ViewBindings.findChildViewById(rootView, id);
      if (moveToScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      ImageView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.unfavouriteAll;
      TextView unfavouriteAll = ViewBindings.findChildViewById(rootView, id);
      if (unfavouriteAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new ActivityFavouriteBinding((LinearLayout) rootView, binding_bannerContainerInclude,
          imageView5, moveToScreen, progressBar, rvList, textView10, textView6, toolbar,
          tvPlaceholder, unfavouriteAll);
    }
    // The message carries the full resource name of the absent view, for example ending in
    // id/unfavouriteAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
