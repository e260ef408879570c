/*
 * Binds activity_notification to typed fields. inflate creates the root, and bind looks up
 * thirteen required views before calling the private constructor. These are the banner and native
 * ad slots, the action icons, the title and body texts, the image card and the placeholder. A
 * binding exists only when every lookup succeeded, so its fields need no null checks; otherwise
 * bind throws NullPointerException naming the first absent view.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the banner slot is a bare FrameLayout rather than an included layout, matching the
   * container type CollapsibleBannerAd.loadBannerAds takes.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final CardView cvPlaceholderImage;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final ImageView ivShare;

  /**
   * A FrameLayout, the type NativeAdHandler.loadAndShowNativeAd expects for its adContainer.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * The constructor is private so every instance comes from bind, and the fields are final so they
   * stay tied to one inflated layout.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Button btnTranslate,
      @NonNull ConstraintLayout clNotification, @NonNull CardView cvPlaceholderImage,
      @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNotificationImage, @NonNull ImageView ivShare,
      @NonNull FrameLayout nativeContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvNotificationBody, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnTranslate = btnTranslate;
    this.clNotification = clNotification;
    this.cvPlaceholderImage = cvPlaceholderImage;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivNotificationImage = ivNotificationImage;
    this.ivShare = ivShare;
    this.nativeContainer = nativeContainer;
    this.toolbar = toolbar;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from XML take effect only once the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so that root is the inflated layout rather than the
    // parent. The manual addView then needs a non-null parent whenever attachToParent is true, or
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in declaration order and id is updated before each search, so breaking
    // out leaves id at the first absent view. If ivCopy and tvPlaceholder are both absent, the
    // message names ivCopy, because the later lookups never run.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cvPlaceholderImage;
      CardView cvPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNotificationImage;
      ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // a different type.
      return new ActivityNotificationBinding((LinearLayout) rootView, bannerContainer, btnTranslate,
          clNotification, cvPlaceholderImage, ivCopy, ivDelete, ivNotificationImage, ivShare,
          nativeContainer, toolbar, tvNotificationBody, tvNotificationTitle, tvPlaceholder);
    }
    // getResourceName turns the stored id into its full package:type/entry name, for example
    // ending in id/btnTranslate when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
