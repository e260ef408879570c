/*
 * Wraps the voice-translation list item, a ConstraintLayout root with thirteen children: two flag
 * images, two language-name texts, input and output texts, a button LinearLayout, an inner
 * ConstraintLayout and image views named for copy, delete, share, speak and the menu arrow. The
 * inflate overloads inflate the layout and defer to bind. bind resolves every child by id in a
 * fixed order and either returns a fully populated binding or throws, naming the first id it could
 * not find. All fields are final, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ItemRvVoiceTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like the id R.id.InputLanguageFlag that bind resolves, capital letter included.
   */
  @NonNull
  public final ImageView InputLanguageFlag;

  @NonNull
  public final LinearLayout buttonsGroup;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView copyTranslation;

  @NonNull
  public final ImageView deleteTranslation;

  @NonNull
  public final TextView inputLanguageName;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final ImageView outputLanguageFlag;

  @NonNull
  public final TextView outputLanguageName;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final ImageView shareTranslation;

  @NonNull
  public final ImageView speakTranslation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRvVoiceTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView InputLanguageFlag, @NonNull LinearLayout buttonsGroup,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView copyTranslation,
      @NonNull ImageView deleteTranslation, @NonNull TextView inputLanguageName,
      @NonNull TextView inputText, @NonNull ImageView menuArrow,
      @NonNull ImageView outputLanguageFlag, @NonNull TextView outputLanguageName,
      @NonNull TextView outputText, @NonNull ImageView shareTranslation,
      @NonNull ImageView speakTranslation) {
    this.rootView = rootView;
    this.InputLanguageFlag = InputLanguageFlag;
    this.buttonsGroup = buttonsGroup;
    this.constraintLayout3 = constraintLayout3;
    this.copyTranslation = copyTranslation;
    this.deleteTranslation = deleteTranslation;
    this.inputLanguageName = inputLanguageName;
    this.inputText = inputText;
    this.menuArrow = menuArrow;
    this.outputLanguageFlag = outputLanguageFlag;
    this.outputLanguageName = outputLanguageName;
    this.outputText = outputText;
    this.shareTranslation = shareTranslation;
    this.speakTranslation = speakTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lends layout params. Attachment
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rv_voice_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVoiceTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. If both copyTranslation and
    // menuArrow are absent, only copyTranslation is reported, because id still holds
    // R.id.copyTranslation when the break happens.
    missingId: {
      id = R.id.InputLanguageFlag;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view with this id that is not an ImageView raises ClassCastException instead of
      // reaching the missing-id path.
      ImageView InputLanguageFlag = rootView.findViewById(id);
      if (InputLanguageFlag == null) {
        break missingId;
      }

      id = R.id.buttonsGroup;
      LinearLayout buttonsGroup = rootView.findViewById(id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.copyTranslation;
      ImageView copyTranslation = rootView.findViewById(id);
      if (copyTranslation == null) {
        break missingId;
      }

      id = R.id.deleteTranslation;
      ImageView deleteTranslation = rootView.findViewById(id);
      if (deleteTranslation == null) {
        break missingId;
      }

      id = R.id.inputLanguageName;
      TextView inputLanguageName = rootView.findViewById(id);
      if (inputLanguageName == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.menuArrow;
      ImageView menuArrow = rootView.findViewById(id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.outputLanguageFlag;
      ImageView outputLanguageFlag = rootView.findViewById(id);
      if (outputLanguageFlag == null) {
        break missingId;
      }

      id = R.id.outputLanguageName;
      TextView outputLanguageName = rootView.findViewById(id);
      if (outputLanguageName == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = rootView.findViewById(id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.shareTranslation;
      ImageView shareTranslation = rootView.findViewById(id);
      if (shareTranslation == null) {
        break missingId;
      }

      id = R.id.speakTranslation;
      ImageView speakTranslation = rootView.findViewById(id);
      if (speakTranslation == null) {
        break missingId;
      }

      // The root cast requires the inflated or passed-in root to be a ConstraintLayout. Any other
      // root type throws ClassCastException, even after all thirteen children were found.
      return new ItemRvVoiceTranslateBinding((ConstraintLayout) rootView, InputLanguageFlag,
          buttonsGroup, constraintLayout3, copyTranslation, deleteTranslation, inputLanguageName,
          inputText, menuArrow, outputLanguageFlag, outputLanguageName, outputText,
          shareTranslation, speakTranslation);
    }
    // Reached only through a break. getResourceName turns the stored id into its "package:id/name"
    // form, ending in "id/outputText" when outputText was the missing view, and the failure is
    // raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
