/*
 * Binds the history_layout, exposing a card, two images and four text views that show an input and
 * an output text with their languages. Both inflate methods pass through bind, which looks up each
 * child in field order and stops at the first one missing. That one is reported by its resource
 * name. The constructor only stores the views, so every field is fixed once bind returns.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as MaterialTextView, so a plain TextView under this id makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final MaterialTextView inputLanguage;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final MaterialTextView outputLanguage;

  @NonNull
  public final TextView outputText;

  private HistoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull ImageView icon, @NonNull MaterialTextView inputLanguage,
      @NonNull TextView inputText, @NonNull ImageView ivBookmark,
      @NonNull MaterialTextView outputLanguage, @NonNull TextView outputText) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.icon = icon;
    this.inputLanguage = inputLanguage;
    this.inputText = inputText;
    this.ivBookmark = ivBookmark;
    this.outputLanguage = outputLanguage;
    this.outputText = outputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters are not applied and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and attaching happens below. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView3;
      // The result is cast to the declared type on assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking to the report.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputLanguage;
      // outputLanguage below is also typed as MaterialTextView.
      MaterialTextView inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.outputLanguage;
      MaterialTextView outputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguage == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      // The root is cast without a check here, only after all seven lookups succeed. A
      // non-ConstraintLayout root therefore fails last, with ClassCastException.
      return new HistoryLayoutBinding((ConstraintLayout) rootView, cardView3, icon, inputLanguage,
          inputText, ivBookmark, outputLanguage, outputText);
    }
    // Only reachable by a break, so id is the first lookup that failed. If icon and outputText
    // were both missing, only icon is reported, in getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
