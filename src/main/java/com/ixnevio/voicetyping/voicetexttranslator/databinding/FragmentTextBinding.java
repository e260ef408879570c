/*
 * Inflates fragment_text and binds eleven of its views: two FrameLayouts, two Buttons, four
 * ImageViews, a ConstraintLayout, an EditText and an included layout wrapped as
 * SpinnerLayoutBinding. Both inflate overloads hand the new tree to bind. bind resolves each ID in
 * field order and throws a NullPointerException naming the first one absent. Otherwise it builds
 * the binding through the private constructor with the root cast to LinearLayout. bind also
 * accepts a tree inflated elsewhere.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * adFrame and nativeContainer are distinct FrameLayouts found under separate IDs.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView btnCopyIn;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icSpeakInput;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final Button paste;

  /**
   * A binding object for the included layout, not a View, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerLayout;

  /**
   * Parameters of the same type sit close together: the four ImageViews, the two Buttons and the
   * two FrameLayouts. bind passes them by position, so a swapped argument would compile yet bind
   * the wrong view.
   */
  private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView btnCopyIn, @NonNull Button btnTranslate,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editText,
      @NonNull ImageView icMic, @NonNull ImageView icSpeakInput, @NonNull ImageView imgRemove,
      @NonNull FrameLayout nativeContainer, @NonNull Button paste,
      @NonNull SpinnerLayoutBinding spinnerLayout) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnCopyIn = btnCopyIn;
    this.btnTranslate = btnTranslate;
    this.constraintLayout2 = constraintLayout2;
    this.editText = editText;
    this.icMic = icMic;
    this.icSpeakInput = icSpeakInput;
    this.imgRemove = imgRemove;
    this.nativeContainer = nativeContainer;
    this.paste = paste;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes have no container to resolve
   * against.
   */
  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does. A null parent combined with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so the code after the block can name the view that was not found.
    int id;
    // Lookups run in field order, and the first null result breaks out of this block, so only one
    // absent view is ever reported.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnCopyIn;
      ImageView btnCopyIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyIn == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icSpeakInput;
      ImageView icSpeakInput = ViewBindings.findChildViewById(rootView, id);
      if (icSpeakInput == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.paste;
      Button paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      // The include is checked last, so every plain view has already been found by the time it is
      // wrapped.
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly rather than through the
      // missing-view message below.
      SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

      // The root cast runs after every lookup, so a wrong root type fails with ClassCastException.
      return new FragmentTextBinding((LinearLayout) rootView, adFrame, btnCopyIn, btnTranslate,
          constraintLayout2, editText, icMic, icSpeakInput, imgRemove, nativeContainer, paste,
          binding_spinnerLayout);
    }
    // For example, if paste is absent, id holds R.id.paste, the message ends with a name of the
    // form package:id/paste, and spinnerLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
