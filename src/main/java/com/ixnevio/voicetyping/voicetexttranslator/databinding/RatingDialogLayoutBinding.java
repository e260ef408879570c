/*
 * Binds a rating dialog layout rooted in a LinearLayout to two buttons, an EditText, an image, two
 * text views and a BaseRatingBar from the com.willy.ratingbar library. inflate creates the tree
 * and calls bind. bind resolves the seven children in declaration order and builds the binding
 * only if all of them are present. Otherwise it throws a NullPointerException naming the resource
 * of the first absent view.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;
import com.willy.ratingbar.BaseRatingBar;

public final class RatingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnThanks;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivTop;

  /**
   * Declared as BaseRatingBar, so a view of that class or any subclass of it satisfies bind.
   */
  @NonNull
  public final BaseRatingBar simpleRatingBar;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtTop;

  /**
   * Private; reached only from bind with all seven children resolved.
   */
  private RatingDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnThanks, @NonNull EditText editText, @NonNull ImageView ivTop,
      @NonNull BaseRatingBar simpleRatingBar, @NonNull TextView txt2, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnThanks = btnThanks;
    this.editText = editText;
    this.ivTop = ivTop;
    this.simpleRatingBar = simpleRatingBar;
    this.txt2 = txt2;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rating_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break reports the view that failed. If only txtTop
    // is missing, the six earlier lookups succeed and the message names txtTop.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnThanks;
      Button btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // findChildViewById is generic, so the cast to BaseRatingBar happens at this assignment. A
      // view of another type with this ID throws ClassCastException here rather than a
      // NullPointerException.
      BaseRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RatingDialogLayoutBinding((LinearLayout) rootView, btnSubmit, btnThanks, editText,
          ivTop, simpleRatingBar, txt2, txtTop);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
