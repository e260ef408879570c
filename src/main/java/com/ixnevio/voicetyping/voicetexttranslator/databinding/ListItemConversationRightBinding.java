/*
 * Wraps an inflated conversation row whose root is a ConstraintLayout, and exposes each child view
 * as a final field so callers skip repeated ID lookups. Both inflate paths build the view tree and
 * pass it to bind. bind resolves every required child and builds the binding through the private
 * constructor. The root view is stored as both rootView and clItem, so those two fields point at
 * one object. If any required child is absent, bind throws a NullPointerException that names that
 * child's resource.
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

public final class ListItemConversationRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID in bind: it is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clOutput;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivInputFlag;

  @NonNull
  public final ImageView ivOutputFlag;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final TextView tvInputLanguageName;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvOutputLanguageName;

  @NonNull
  public final TextView tvOutputText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemConversationRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clOutput,
      @NonNull View dividerView, @NonNull ImageView ivBookmark, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDelete, @NonNull ImageView ivExpand, @NonNull ImageView ivInputFlag,
      @NonNull ImageView ivOutputFlag, @NonNull ImageView ivSpeak,
      @NonNull TextView tvInputLanguageName, @NonNull TextView tvInputText,
      @NonNull TextView tvOutputLanguageName, @NonNull TextView tvOutputText) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clOutput = clOutput;
    this.dividerView = dividerView;
    this.ivBookmark = ivBookmark;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivExpand = ivExpand;
    this.ivInputFlag = ivInputFlag;
    this.ivOutputFlag = ivOutputFlag;
    this.ivSpeak = ivSpeak;
    this.tvInputLanguageName = tvInputLanguageName;
    this.tvInputText = tvInputText;
    this.tvOutputLanguageName = tvOutputLanguageName;
    this.tvOutputText = tvOutputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.list_item_conversation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationRightBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first child that was not found.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of this block before
    // construction. For example, if ivCopy is absent, id still equals R.id.ivCopy when the block
    // ends.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.clOutput;
      ConstraintLayout clOutput = ViewBindings.findChildViewById(rootView, id);
      if (clOutput == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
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

      // Reached only when all thirteen child lookups have succeeded.
      return new ListItemConversationRightBinding((ConstraintLayout) rootView, clItem, clOutput,
          dividerView, ivBookmark, ivCopy, ivDelete, ivExpand, ivInputFlag, ivOutputFlag, ivSpeak,
          tvInputLanguageName, tvInputText, tvOutputLanguageName, tvOutputText);
    }
    // Turns the failing ID into its full resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
