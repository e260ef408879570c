/*
 * Binds the custom_spinner_speakandtranslate layout: a root ConstraintLayout holding the Spinners
 * inputLanguageSpinner and outputLanguageSpinner and the ImageViews inputFlag, outPutFlag and
 * switchButton. inflate turns the layout into views and hands the root to bind. bind checks each
 * of the five ids in turn and stops at the first one it cannot find. On success every field refers
 * to a view inside that one inflated tree, so the binding stays tied to that tree.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class CustomSpinnerSpeakandtranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inputFlag;

  @NonNull
  public final Spinner inputLanguageSpinner;

  @NonNull
  public final ImageView outPutFlag;

  @NonNull
  public final Spinner outputLanguageSpinner;

  @NonNull
  public final ImageView switchButton;

  private CustomSpinnerSpeakandtranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inputFlag, @NonNull Spinner inputLanguageSpinner,
      @NonNull ImageView outPutFlag, @NonNull Spinner outputLanguageSpinner,
      @NonNull ImageView switchButton) {
    this.rootView = rootView;
    this.inputFlag = inputFlag;
    this.inputLanguageSpinner = inputLanguageSpinner;
    this.outPutFlag = outPutFlag;
    this.outputLanguageSpinner = outputLanguageSpinner;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerSpeakandtranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates with container as the source of layout
   * params, adds the root to container, then binds. With false the root is bound but left for the
   * caller to add.
   */
  @NonNull
  public static CustomSpinnerSpeakandtranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_speakandtranslate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerSpeakandtranslateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces five nested null checks: any failed lookup breaks out to the
    // throw, while a full run returns from inside the block and never reaches it.
    missingId: {
      id = R.id.input_flag;
      ImageView inputFlag = rootView.findViewById(id);
      if (inputFlag == null) {
        break missingId;
      }

      // id is overwritten before every lookup, so when a break occurs it holds the view that was
      // being searched for.
      id = R.id.input_LanguageSpinner;
      Spinner inputLanguageSpinner = rootView.findViewById(id);
      if (inputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.outPutFlag;
      ImageView outPutFlag = rootView.findViewById(id);
      if (outPutFlag == null) {
        break missingId;
      }

      id = R.id.outputLanguageSpinner;
      Spinner outputLanguageSpinner = rootView.findViewById(id);
      if (outputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.switch_button;
      ImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      return new CustomSpinnerSpeakandtranslateBinding((ConstraintLayout) rootView, inputFlag,
          inputLanguageSpinner, outPutFlag, outputLanguageSpinner, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
