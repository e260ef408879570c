/*
 * Holds typed references to the views of the fragment_text_result layout. Here the root element is
 * itself one of the named views, containerTextResult. Both inflate overloads end in bind, which
 * checks each required child in a fixed order and either builds the binding or throws, naming the
 * first missing ID. The included spinner layout is bound through SpinnerLayoutBinding, whose own
 * checks run in the middle of this sequence.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnevio.voicetyping.voicetexttranslator.R;

/**
 * Instances are immutable references to one inflated hierarchy. Every public field is set once
 * from bind's results.
 */
public final class FragmentTextResultBinding implements ViewBinding {
  /**
   * The same object as containerTextResult, since bind passes the root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anotherLayout;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnCopyIn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Not found by a child lookup. It is the root view cast to ConstraintLayout, so it equals what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerTextResult;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSpeak;

  @NonNull
  public final ImageView icSpeakInput;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ConstraintLayout ivAdd;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout materialCardView;

  @NonNull
  public final ConstraintLayout outputCard;

  @NonNull
  public final EditText outputText;

  @NonNull
  public final MaterialButton paste;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton separator;

  /**
   * Holds the nested binding for the included spinner layout. Its inner views are reached through
   * this field.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already been checked
   * for null, apart from the root, which bind casts instead.
   */
  private FragmentTextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anotherLayout, @NonNull ImageView backPress,
      @NonNull ImageView btnCopy, @NonNull ImageView btnCopyIn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout containerTextResult,
      @NonNull EditText editText, @NonNull ImageView icMic, @NonNull ImageView icShare,
      @NonNull ImageView icSpeak, @NonNull ImageView icSpeakInput,
      @NonNull ImageView imageView8, @NonNull ImageView imgRemove, @NonNull ConstraintLayout ivAdd,
      @NonNull ImageView ivBookmark, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout materialCardView, @NonNull ConstraintLayout outputCard,
      @NonNull EditText outputText, @NonNull MaterialButton paste, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton separator, @NonNull SpinnerLayoutBinding spinnerLayout,
      @NonNull TextView textView11, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.anotherLayout = anotherLayout;
    this.backPress = backPress;
    this.btnCopy = btnCopy;
    this.btnCopyIn = btnCopyIn;
    this.constraintLayout2 = constraintLayout2;
    this.containerTextResult = containerTextResult;
    this.editText = editText;
    this.icMic = icMic;
    this.icShare = icShare;
    this.icSpeak = icSpeak;
    this.icSpeakInput = icSpeakInput;
    this.imageView8 = imageView8;
    this.imgRemove = imgRemove;
    this.ivAdd = ivAdd;
    this.ivBookmark = ivBookmark;
    this.linearLayout2 = linearLayout2;
    this.materialCardView = materialCardView;
    this.outputCard = outputCard;
    this.outputText = outputText;
    this.paste = paste;
    this.progressBar = progressBar;
    this.separator = separator;
    this.spinnerLayout = spinnerLayout;
    this.textView11 = textView11;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflate with true would return the parent. bind needs
    // the layout's own root to search.
    View root = inflater.inflate(R.layout.fragment_text_result, parent, false);
    // A true flag with a null parent throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextResultBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the message after the labelled block can report
    // which one was absent.
    int id;
    // Each null result breaks out to the throw below. Reaching the return requires every lookup to
    // have succeeded.
    missingId: {
      id = R.id.anotherLayout;
      ConstraintLayout anotherLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherLayout == null) {
        break missingId;
      }

      id = R.id.backPress;
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_copy_in;
      ImageView btnCopyIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyIn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Taken directly from rootView because findChildViewById searches only the root's children
      // and would never match the root's own ID. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout containerTextResult = (ConstraintLayout) rootView;

      id = R.id.editText;
      // Lookups continue after the root cast in the same order as the constructor parameters. The
      // first missing ID ends the search.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ic_mic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_speak;
      ImageView icSpeak = ViewBindings.findChildViewById(rootView, id);
      if (icSpeak == null) {
        break missingId;
      }

      id = R.id.ic_speak_input;
      ImageView icSpeakInput = ViewBindings.findChildViewById(rootView, id);
      if (icSpeakInput == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ConstraintLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      ConstraintLayout materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.outputCard;
      ConstraintLayout outputCard = ViewBindings.findChildViewById(rootView, id);
      if (outputCard == null) {
        break missingId;
      }

      id = R.id.outputText;
      EditText outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.paste;
      MaterialButton paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialButton separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      // Only checks that the include exists here. Its internal views are validated by the nested
      // bind on the next step.
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // An exception from here concerns an ID inside the included layout and leaves this method
      // without a result.
      SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // containerTextResult is passed twice, once as the private root and once as the public
      // field, so both refer to the same view.
      return new FragmentTextResultBinding(containerTextResult, anotherLayout, backPress, btnCopy,
          btnCopyIn, constraintLayout2, containerTextResult, editText, icMic, icShare, icSpeak,
          icSpeakInput, imageView8, imgRemove, ivAdd, ivBookmark, linearLayout2, materialCardView,
          outputCard, outputText, paste, progressBar, separator, binding_spinnerLayout, textView11,
          textView4);
    }
    // getResourceName gives the full resource name, for example one ending in ":id/outputCard"
    // when outputCard is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. No partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
