/*
 * Gives typed access to the views of item_layout, a ConstraintLayout row with input and output
 * language names, texts, flags and action icons. inflate creates the tree and passes it to bind,
 * which looks up each view by id in a fixed order and, once all are found, builds the binding
 * through the private constructor; getRoot returns the row's root. A layout missing any of these
 * views makes bind throw a NullPointerException carrying that view's resource name.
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

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one keeps the capitalized name of its XML id, InputLanguageFlag.
   */
  @NonNull
  public final ImageView InputLanguageFlag;

  @NonNull
  public final LinearLayout buttonsGroup;

  /**
   * Found by id like the child views rather than taken from the root, so it is whatever view
   * carries R.id.constraintLayout3 in the tree findViewById searches, which includes rootView
   * itself.
   */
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
   * Private and reached only from bind once every view is known to exist, which keeps each NonNull
   * field non-null.
   */
  private ItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The XML is always inflated without attaching, so the returned view is the row's own root; the
   * manual addView then needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break carries id out of this labeled block to the throw; with all thirteen views found,
    // the return inside ends the method. For instance, a layout without menuArrow passes the first
    // seven lookups and fails on the eighth, with id equal to R.id.menuArrow.
    missingId: {
      id = R.id.InputLanguageFlag;
      // The generic findViewById result is cast to ImageView here, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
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

      // The root is cast only now, so a wrong root type shows up only after every view has been
      // found.
      return new ItemLayoutBinding((ConstraintLayout) rootView, InputLanguageFlag, buttonsGroup,
          constraintLayout3, copyTranslation, deleteTranslation, inputLanguageName, inputText,
          menuArrow, outputLanguageFlag, outputLanguageName, outputText, shareTranslation,
          speakTranslation);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
