/*
 * Binds activity_crop_image to typed fields. inflate creates the root and passes it to bind, which
 * looks up six required children by id and calls the private constructor only if all are found.
 * The caller gets either a complete binding whose fields never need null checks or an exception
 * naming the first missing view.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included banner layout is exposed through its own BannerLayoutBinding rather than as a raw
   * view.
   */
  @NonNull
  public final BannerLayoutBinding bannerContainerInclude;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final CropImageView ivPreviewCrop;

  @NonNull
  public final ImageView ivRotateImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ActivityCropImageBinding(@NonNull LinearLayout rootView,
      @NonNull BannerLayoutBinding bannerContainerInclude, @NonNull ImageView ivDone,
      @NonNull CropImageView ivPreviewCrop, @NonNull ImageView ivRotateImage,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerContainerInclude = bannerContainerInclude;
    this.ivDone = ivDone;
    this.ivPreviewCrop = ivPreviewCrop;
    this.ivRotateImage = ivRotateImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps root as the inflated layout, because
    // inflate with attach set to true would return the parent. Passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first
    // absent view. For example, if ivDone is absent, the lookups stop there.
    missingId: {
      id = R.id.bannerContainerInclude;
      View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerInclude == null) {
        break missingId;
      }
      BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivPreviewCrop;
      CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCrop == null) {
        break missingId;
      }

      id = R.id.ivRotateImage;
      ImageView ivRotateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCropImageBinding((LinearLayout) rootView, binding_bannerContainerInclude,
          ivDone, ivPreviewCrop, ivRotateImage, progressBar, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/ivRotateImage when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
