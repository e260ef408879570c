/*
 * Wraps the fragment_voice layout in an object whose final fields hold its views, so callers reach
 * each view without doing their own lookups. Both inflate methods end in bind, which finds every
 * required child by id, wraps the included spinner layout in its own binding, and throws if any
 * one is absent. The root serves as both rootView and constraintLayout, so those two fields point
 * to the same object, and getRoot returns it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMicOutput;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConversation;

  /**
   * Holds a nested binding rather than a view, so the spinner layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerLayout;

  @NonNull
  public final TextView tvPlaceholder;

  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivMic,
      @NonNull ImageView ivMicOutput, @NonNull ImageView ivPlaceholder,
      @NonNull FrameLayout nativeContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvConversation, @NonNull SpinnerLayoutBinding spinnerLayout,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivMic = ivMic;
    this.ivMicOutput = ivMicOutput;
    this.ivPlaceholder = ivPlaceholder;
    this.nativeContainer = nativeContainer;
    this.progressBar = progressBar;
    this.rvConversation = rvConversation;
    this.spinnerLayout = spinnerLayout;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout parameters are ignored and the returned root is
    // unattached, so the caller must add it to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent only supplies layout parameters for the
    // root, and attaching is done below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup. No id is set because this field is the root itself
      // and cannot be missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivMic;
      // The generic return is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException rather than reaching the missing-id report.
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivMic_output;
      ImageView ivMicOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOutput == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // The spinner's root view is handed to SpinnerLayoutBinding.bind here, before tvPlaceholder
      // is looked up.
      SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      return new FragmentVoiceBinding((ConstraintLayout) rootView, constraintLayout, ivMic,
          ivMicOutput, ivPlaceholder, nativeContainer, progressBar, rvConversation,
          binding_spinnerLayout, tvPlaceholder);
    }
    // Reached only through a break, so id holds the first id that was not found, and later lookups
    // never ran. If ivMic_output and progressBar were both absent, only ivMic_output is named, in
    // the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
