/*
 * Binds the activity_ocr_result layout: it inflates, or accepts, a view tree whose root is a
 * LinearLayout and resolves thirteen child views into final public fields, ranging from a Toolbar
 * and a FrameLayout to image and text views. Both inflate overloads lead into bind, which performs
 * every lookup before it constructs anything. The first id that cannot be found aborts bind with a
 * NullPointerException carrying that id's resource name, so a returned binding always has every
 * field non-null.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

/**
 * The NonNull annotation on each public field is a guarantee that rests on bind rejecting the tree
 * whenever any lookup returns null.
 */
public final class ActivityOcrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivInputFlag;

  @NonNull
  public final ImageView ivOutputFlag;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInputLanguageName;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvOutputLanguageName;

  @NonNull
  public final TextView tvOutputText;

  /**
   * Takes the views in the same order that bind looks them up; this order only has to match the
   * parameter list, not the layout.
   */
  private ActivityOcrResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCamera,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivInputFlag, @NonNull ImageView ivOutputFlag, @NonNull ImageView ivSpeak,
      @NonNull FrameLayout nativeContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvInputLanguageName, @NonNull TextView tvInputText,
      @NonNull TextView tvOutputLanguageName, @NonNull TextView tvOutputText) {
    this.rootView = rootView;
    this.icCamera = icCamera;
    this.ivBookmark = ivBookmark;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivInputFlag = ivInputFlag;
    this.ivOutputFlag = ivOutputFlag;
    this.ivSpeak = ivSpeak;
    this.nativeContainer = nativeContainer;
    this.toolbar = toolbar;
    this.tvInputLanguageName = tvInputLanguageName;
    this.tvInputText = tvInputText;
    this.tvOutputLanguageName = tvOutputLanguageName;
    this.tvOutputText = tvOutputText;
  }

  /**
   * Returns the LinearLayout that bind received, cast once and stored, so repeated calls give the
   * same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come only from the layout file.
   */
  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here because with true the inflater would return the parent,
    // not the LinearLayout that bind expects as its root.
    View root = inflater.inflate(R.layout.activity_ocr_result, parent, false);
    // If attachToParent is true and parent is null, addView is invoked on null and throws, so a
    // parent must be passed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives a freshly inflated layout the same missing-view check as a tree
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the block reports the right id.
    int id;
    // Breaking out of this block is the only way to reach the exception below, because the block
    // itself ends in a return.
    missingId: {
      id = R.id.icCamera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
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

      id = R.id.ivInputFlag;
      ImageView ivInputFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivInputFlag == null) {
        break missingId;
      }

      id = R.id.ivOutputFlag;
      ImageView ivOutputFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputFlag == null) {
        break missingId;
      }

      id = R.id.ivSpeak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under this id raises a ClassCastException rather than the missing-view
      // error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInputLanguageName;
      TextView tvInputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLanguageName == null) {
        break missingId;
      }

      id = R.id.tvInputText;
      TextView tvInputText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputText == null) {
        break missingId;
      }

      id = R.id.tvOutputLanguageName;
      TextView tvOutputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputLanguageName == null) {
        break missingId;
      }

      id = R.id.tvOutputText;
      TextView tvOutputText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputText == null) {
        break missingId;
      }

      // Only here, with all thirteen views found, is the root cast to LinearLayout and the binding
      // built.
      return new ActivityOcrResultBinding((LinearLayout) rootView, icCamera, ivBookmark, ivCopy,
          ivDelete, ivInputFlag, ivOutputFlag, ivSpeak, nativeContainer, toolbar,
          tvInputLanguageName, tvInputText, tvOutputLanguageName, tvOutputText);
    }
    // Example: if tvOutputText is absent, id still holds R.id.tvOutputText and the message reads
    // "Missing required view with ID: " followed by that resource's package:id/tvOutputText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
