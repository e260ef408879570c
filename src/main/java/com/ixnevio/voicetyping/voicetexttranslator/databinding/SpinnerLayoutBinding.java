/*
 * Binds the views of the spinner_layout resource to typed fields, so callers reach its input and
 * output buttons, text views and icons without repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up each child by ID in a fixed order and fails on the
 * first missing ID, reporting that ID's resource name. The constructor only stores references that
 * bind has already checked, so every public field is non-null once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton inputButton;

  @NonNull
  public final ImageView ivInputFlagSpinner;

  @NonNull
  public final ImageView ivOutputFlagSpinner;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton outputButton;

  @NonNull
  public final TextView spInput;

  @NonNull
  public final ImageView spInputDropIcon;

  @NonNull
  public final TextView spInputText;

  @NonNull
  public final TextView spOutput;

  @NonNull
  public final ImageView spOutputDropDownIcon;

  @NonNull
  public final TextView spOutputText;

  /**
   * Private so that instances come only from bind, which checks every reference for null before
   * calling it.
   */
  private SpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton inputButton, @NonNull ImageView ivInputFlagSpinner,
      @NonNull ImageView ivOutputFlagSpinner, @NonNull ImageView ivSwap,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialButton outputButton,
      @NonNull TextView spInput, @NonNull ImageView spInputDropIcon, @NonNull TextView spInputText,
      @NonNull TextView spOutput, @NonNull ImageView spOutputDropDownIcon,
      @NonNull TextView spOutputText) {
    this.rootView = rootView;
    this.inputButton = inputButton;
    this.ivInputFlagSpinner = ivInputFlagSpinner;
    this.ivOutputFlagSpinner = ivOutputFlagSpinner;
    this.ivSwap = ivSwap;
    this.mainLayout = mainLayout;
    this.outputButton = outputButton;
    this.spInput = spInput;
    this.spInputDropIcon = spInputDropIcon;
    this.spInputText = spInputText;
    this.spOutput = spOutput;
    this.spOutputDropDownIcon = spOutputDropDownIcon;
    this.spOutputText = spOutputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; with true it would return the parent
    // instead of the layout's root. Attaching is done by the addView call below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break out of the labelled block it names the view that
    // was not found.
    int id;
    // Each lookup breaks out of this block on the first null. The success path returns inside the
    // block, so code after it runs only on a miss.
    missingId: {
      id = R.id.inputButton;
      MaterialButton inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.ivInputFlagSpinner;
      ImageView ivInputFlagSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivInputFlagSpinner == null) {
        break missingId;
      }

      id = R.id.ivOutputFlagSpinner;
      ImageView ivOutputFlagSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputFlagSpinner == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      // The root itself serves as mainLayout rather than a looked-up child, so it needs no null
      // check; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.outputButton;
      MaterialButton outputButton = ViewBindings.findChildViewById(rootView, id);
      if (outputButton == null) {
        break missingId;
      }

      id = R.id.spInput;
      TextView spInput = ViewBindings.findChildViewById(rootView, id);
      if (spInput == null) {
        break missingId;
      }

      id = R.id.spInputDropIcon;
      ImageView spInputDropIcon = ViewBindings.findChildViewById(rootView, id);
      if (spInputDropIcon == null) {
        break missingId;
      }

      id = R.id.spInputText;
      TextView spInputText = ViewBindings.findChildViewById(rootView, id);
      if (spInputText == null) {
        break missingId;
      }

      id = R.id.spOutput;
      TextView spOutput = ViewBindings.findChildViewById(rootView, id);
      if (spOutput == null) {
        break missingId;
      }

      id = R.id.spOutputDropDownIcon;
      ImageView spOutputDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (spOutputDropDownIcon == null) {
        break missingId;
      }

      id = R.id.spOutputText;
      TextView spOutputText = ViewBindings.findChildViewById(rootView, id);
      if (spOutputText == null) {
        break missingId;
      }

      return new SpinnerLayoutBinding((ConstraintLayout) rootView, inputButton, ivInputFlagSpinner,
          ivOutputFlagSpinner, ivSwap, mainLayout, outputButton, spInput, spInputDropIcon,
          spInputText, spOutput, spOutputDropDownIcon, spOutputText);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing spOutput
    // gives a name that ends in id/spOutput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
