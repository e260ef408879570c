/*
 * Inflates fragment_ocr and binds nine of its children, among them a nested LinearLayout, a
 * ConstraintLayout and an included layout wrapped as SpinnerLayoutBinding. Both inflate overloads
 * build the tree and defer to bind. bind checks each ID in field order, wraps the include as soon
 * as it is found, and throws a NullPointerException naming the first absent view. Otherwise it
 * builds the binding with the root cast to LinearLayout.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentOcrBinding implements ViewBinding {
  /**
   * rootView and textLayout are both LinearLayouts. rootView is the view given to bind, whereas
   * textLayout is a descendant found by its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the included layout as a binding object rather than a View, so its children are reached
   * through it.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * Arguments arrive by position from bind in field order. Reordering parameters of the same type
   * would compile yet bind the wrong views.
   */
  private FragmentOcrBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button btnTranslate, @NonNull ConstraintLayout clInput, @NonNull EditText etInput,
      @NonNull ImageView ivCamera, @NonNull ProgressBar progressBar,
      @NonNull SpinnerLayoutBinding spinnerLayout, @NonNull LinearLayout textLayout,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnTranslate = btnTranslate;
    this.clInput = clInput;
    this.etInput = etInput;
    this.ivCamera = ivCamera;
    this.progressBar = progressBar;
    this.spinnerLayout = spinnerLayout;
    this.textLayout = textLayout;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; addView below performs the attach. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrBinding bind(@NonNull View rootView) {
    // Records the ID being checked, so the error path after the block can report it.
    int id;
    // findChildViewById searches beneath the root, not the root itself. The first null result
    // exits this block and leaves id on that view.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      // Looked up as a plain View, since it is wrapped by its own binding rather than stored
      // directly.
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // Runs before textLayout and tvPlaceholder are checked. An exception from this nested bind
      // propagates as is, not through the missing-view message.
      SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Cast only after all nine lookups succeed, so a non-LinearLayout root surfaces as
      // ClassCastException.
      return new FragmentOcrBinding((LinearLayout) rootView, adContainer, btnTranslate, clInput,
          etInput, ivCamera, progressBar, binding_spinnerLayout, textLayout, tvPlaceholder);
    }
    // For example, if ivCamera is absent, id holds R.id.ivCamera, the message ends in a name of
    // the form package:id/ivCamera, and progressBar and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
