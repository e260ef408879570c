/*
 * Binds the fragment_audio_translation layout into one object with typed references to its
 * LinearLayout root and twenty-two descendants. These include an EditText, several Buttons and
 * ImageViews, a ProgressBar, a ScrollView and a nested SpinnerLayoutBinding. The inflate overloads
 * inflate the layout and pass the result to bind, and bind can also be used on an existing tree.
 * bind resolves the ids one by one in alphabetical order and builds the object only after all of
 * them have been found; otherwise it throws a NullPointerException naming the resource of the
 * first missing id.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

/**
 * Each of the twenty-two public fields is final and non-null once construction succeeds, so code
 * that uses them needs no null checks.
 */
public final class FragmentAudioTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnCopyIn;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSpeak;

  @NonNull
  public final ImageView icSpeakInput;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout outputCard;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final Button paste;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Kept as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View separator;

  /**
   * A child binding rather than a view; it wraps the view found under the spinnerLayout id.
   */
  @NonNull
  public final SpinnerLayoutBinding spinnerLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button uploadFile;

  /**
   * Arguments arrive in the same order that bind resolves them. Adding a view means adding a
   * field, a parameter here and a lookup in bind, with the three kept in the same order.
   */
  private FragmentAudioTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCopy, @NonNull ImageView btnCopyIn, @NonNull Button btnTranslate,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editText,
      @NonNull ImageView emptyIcon, @NonNull ImageView icMic, @NonNull ImageView icShare,
      @NonNull ImageView icSpeak, @NonNull ImageView icSpeakInput, @NonNull ImageView imgRemove,
      @NonNull ImageView ivBookmark, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout outputCard, @NonNull TextView outputText, @NonNull Button paste,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollLayout, @NonNull View separator,
      @NonNull SpinnerLayoutBinding spinnerLayout, @NonNull TextView text,
      @NonNull Button uploadFile) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopyIn = btnCopyIn;
    this.btnTranslate = btnTranslate;
    this.constraintLayout2 = constraintLayout2;
    this.editText = editText;
    this.emptyIcon = emptyIcon;
    this.icMic = icMic;
    this.icShare = icShare;
    this.icSpeak = icSpeak;
    this.icSpeakInput = icSpeakInput;
    this.imgRemove = imgRemove;
    this.ivBookmark = ivBookmark;
    this.linearLayout2 = linearLayout2;
    this.outputCard = outputCard;
    this.outputText = outputText;
    this.paste = paste;
    this.progressBar = progressBar;
    this.scrollLayout = scrollLayout;
    this.separator = separator;
    this.spinnerLayout = spinnerLayout;
    this.text = text;
    this.uploadFile = uploadFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root itself, while the parent
    // is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_audio_translation, parent, false);
    // Attaching happens only after inflation and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTranslationBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty-two lookups so that, when a break occurs, it names the
    // view being searched for.
    int id;
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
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
      // findChildViewById returns whatever view has this id, and the assignment casts it. A view
      // here that is not an EditText causes a ClassCastException, not the missing-view error.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.icSpeak;
      ImageView icSpeak = ViewBindings.findChildViewById(rootView, id);
      if (icSpeak == null) {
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

      id = R.id.outputCard;
      ConstraintLayout outputCard = ViewBindings.findChildViewById(rootView, id);
      if (outputCard == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.paste;
      Button paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Example: if the layout has no progressBar, the sixteen lookups before it succeed, this one
      // breaks out with id equal to R.id.progressBar, and the lookups from scrollLayout onward
      // never run.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      // Fetched as a plain View and only checked for presence here; the views inside it are
      // resolved by SpinnerLayoutBinding.bind on the next line.
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // The constructor receives this wrapper binding, not the raw view. Any exception raised
      // inside this call comes from SpinnerLayoutBinding rather than from the error path at the
      // end of this method.
      SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.uploadFile;
      Button uploadFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadFile == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root must be a LinearLayout or this cast
      // fails.
      return new FragmentAudioTranslationBinding((LinearLayout) rootView, btnCopy, btnCopyIn,
          btnTranslate, constraintLayout2, editText, emptyIcon, icMic, icShare, icSpeak,
          icSpeakInput, imgRemove, ivBookmark, linearLayout2, outputCard, outputText, paste,
          progressBar, scrollLayout, separator, binding_spinnerLayout, text, uploadFile);
    }
    // The resource name is resolved only on failure, so a successful bind performs no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
