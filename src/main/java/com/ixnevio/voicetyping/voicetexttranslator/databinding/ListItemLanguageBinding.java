/*
 * Binds the language list row, whose root is a CardView, to its flag image, radio button and two
 * text views. The inflate overloads create the view tree and hand it to bind. bind casts the root,
 * resolves the four children in order, and throws a NullPointerException naming the first one that
 * is missing. The root doubles as cvLanguage, so rootView and cvLanguage refer to the same card.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvLanguage;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RadioButton rbLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageDialect;

  /**
   * Private; every argument has already been checked for null by bind.
   */
  private ListItemLanguageBinding(@NonNull CardView rootView, @NonNull CardView cvLanguage,
      @NonNull ImageView ivFlag, @NonNull RadioButton rbLanguage, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageDialect) {
    this.rootView = rootView;
    this.cvLanguage = cvLanguage;
    this.ivFlag = ivFlag;
    this.rbLanguage = rbLanguage;
    this.tvLanguage = tvLanguage;
    this.tvLanguageDialect = tvLanguageDialect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Always holds the most recent lookup, so a break leaves it pointing at the missing view, for
    // example R.id.rbLanguage when the radio button is absent.
    int id;
    missingId: {
      // Needs no lookup because the card is the root itself; the cast throws ClassCastException
      // for any other root type.
      CardView cvLanguage = (CardView) rootView;

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageDialect;
      TextView tvLanguageDialect = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDialect == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((CardView) rootView, cvLanguage, ivFlag, rbLanguage,
          tvLanguage, tvLanguageDialect);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
