/*
 * Gives typed access to the thirteen child views of the dialog_subcription layout under its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id in
 * declaration order. It stops at the first one not found with a NullPointerException naming its
 * resource. Otherwise it passes all of them, with the cast root, to the private constructor, which
 * stores each in a final field.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class DialogSubcriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed only as View, like line1 and line2, so callers get no widget-specific methods on it
   * without a cast.
   */
  @NonNull
  public final View imageBlurOverlay;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView noAdsIcon;

  @NonNull
  public final AppCompatButton removeNow;

  @NonNull
  public final TextView titleText;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout translateCard;

  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final TextView translateText;

  private DialogSubcriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView close, @NonNull TextView descriptionText,
      @NonNull View imageBlurOverlay, @NonNull ImageView imageView4, @NonNull View line1,
      @NonNull View line2, @NonNull ImageView noAdsIcon, @NonNull AppCompatButton removeNow,
      @NonNull TextView titleText, @NonNull ConstraintLayout translateCard,
      @NonNull ImageView translateIcon, @NonNull TextView translateText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.descriptionText = descriptionText;
    this.imageBlurOverlay = imageBlurOverlay;
    this.imageView4 = imageView4;
    this.line1 = line1;
    this.line2 = line2;
    this.noAdsIcon = noAdsIcon;
    this.removeNow = removeNow;
    this.titleText = titleText;
    this.translateCard = translateCard;
    this.translateIcon = translateIcon;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root instead of parent, while a given parent still
    // shapes its layout params. The manual addView that follows requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubcriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks on null, so the code after this block sees the
    // id that failed. For example, if cardView and close exist but descriptionText does not, the
    // break happens at descriptionText and the ten later ids are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageBlurOverlay;
      View imageBlurOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageBlurOverlay == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.noAdsIcon;
      ImageView noAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noAdsIcon == null) {
        break missingId;
      }

      id = R.id.removeNow;
      // The lookup result is assigned straight to the declared widget type, so a view with this id
      // of another type fails with ClassCastException rather than the missing-view error.
      AppCompatButton removeNow = ViewBindings.findChildViewById(rootView, id);
      if (removeNow == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.translateCard;
      ConstraintLayout translateCard = ViewBindings.findChildViewById(rootView, id);
      if (translateCard == null) {
        break missingId;
      }

      id = R.id.translateIcon;
      ImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so all thirteen child checks run before a root that
      // is not a ConstraintLayout would fail.
      return new DialogSubcriptionBinding((ConstraintLayout) rootView, cardView, close,
          descriptionText, imageBlurOverlay, imageView4, line1, line2, noAdsIcon, removeNow,
          titleText, translateCard, translateIcon, translateText);
    }
    // getResourceName maps the numeric id to its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
