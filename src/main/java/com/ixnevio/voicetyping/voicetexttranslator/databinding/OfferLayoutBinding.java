/*
 * Binds offer_layout, a ConstraintLayout whose children include five numbered sets (checkN,
 * featureN, iconLeftN and proN for N from 1 to 5), two Guidelines, a background view and three
 * header texts. Both inflate overloads pass the inflated root to bind. bind fetches all 26
 * children by ID in a fixed order and keeps them in final fields. Absence of any one child makes
 * bind throw, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class OfferLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final TextView feature4;

  @NonNull
  public final TextView feature5;

  /**
   * Guidelines are bound like every other child, so removing either guideline from the layout
   * makes bind throw even if no caller uses the field.
   */
  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline80;

  /**
   * Field names are camelCase forms of the snake_case IDs icon_left_1 to icon_left_5. The
   * exception message shows the ID form.
   */
  @NonNull
  public final ImageView iconLeft1;

  @NonNull
  public final ImageView iconLeft2;

  @NonNull
  public final ImageView iconLeft3;

  @NonNull
  public final ImageView iconLeft4;

  @NonNull
  public final ImageView iconLeft5;

  @NonNull
  public final ImageView pro1;

  @NonNull
  public final ImageView pro2;

  @NonNull
  public final ImageView pro3;

  @NonNull
  public final ImageView pro4;

  @NonNull
  public final ImageView pro5;

  /**
   * Typed as plain View, so any view class under pro_column_bg passes. The other fields fail with
   * ClassCastException if their XML tag changes to an unrelated class.
   */
  @NonNull
  public final View proColumnBg;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPro;

  private OfferLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull TextView feature1, @NonNull TextView feature2,
      @NonNull TextView feature3, @NonNull TextView feature4, @NonNull TextView feature5,
      @NonNull Guideline guideline60, @NonNull Guideline guideline80, @NonNull ImageView iconLeft1,
      @NonNull ImageView iconLeft2, @NonNull ImageView iconLeft3, @NonNull ImageView iconLeft4,
      @NonNull ImageView iconLeft5, @NonNull ImageView pro1, @NonNull ImageView pro2,
      @NonNull ImageView pro3, @NonNull ImageView pro4, @NonNull ImageView pro5,
      @NonNull View proColumnBg, @NonNull TextView tvFeatures, @NonNull TextView tvFree,
      @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.guideline60 = guideline60;
    this.guideline80 = guideline80;
    this.iconLeft1 = iconLeft1;
    this.iconLeft2 = iconLeft2;
    this.iconLeft3 = iconLeft3;
    this.iconLeft4 = iconLeft4;
    this.iconLeft5 = iconLeft5;
    this.pro1 = pro1;
    this.pro2 = pro2;
    this.pro3 = pro3;
    this.pro4 = pro4;
    this.pro5 = pro5;
    this.proColumnBg = proColumnBg;
    this.tvFeatures = tvFeatures;
    this.tvFree = tvFree;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned without LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, and parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.offer_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All 26 lookups share one pattern: store the ID in id, search below rootView, and break on
    // null. Because id is overwritten in sequence, after a break it holds exactly the ID whose
    // search failed.
    missingId: {
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.feature1;
      TextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature2;
      TextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature3;
      TextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature4;
      TextView feature4 = ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature5;
      TextView feature5 = ViewBindings.findChildViewById(rootView, id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      // If icon_left_3 is missing, the searches for check1 to check5, feature1 to feature5, both
      // guidelines, icon_left_1 and icon_left_2 succeed first. id then holds R.id.icon_left_3, and
      // the message ends with "<package>:id/icon_left_3".
      id = R.id.icon_left_1;
      ImageView iconLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft1 == null) {
        break missingId;
      }

      id = R.id.icon_left_2;
      ImageView iconLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft2 == null) {
        break missingId;
      }

      id = R.id.icon_left_3;
      ImageView iconLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft3 == null) {
        break missingId;
      }

      id = R.id.icon_left_4;
      ImageView iconLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft4 == null) {
        break missingId;
      }

      id = R.id.icon_left_5;
      ImageView iconLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft5 == null) {
        break missingId;
      }

      id = R.id.pro1;
      ImageView pro1 = ViewBindings.findChildViewById(rootView, id);
      if (pro1 == null) {
        break missingId;
      }

      id = R.id.pro2;
      ImageView pro2 = ViewBindings.findChildViewById(rootView, id);
      if (pro2 == null) {
        break missingId;
      }

      id = R.id.pro3;
      ImageView pro3 = ViewBindings.findChildViewById(rootView, id);
      if (pro3 == null) {
        break missingId;
      }

      id = R.id.pro4;
      ImageView pro4 = ViewBindings.findChildViewById(rootView, id);
      if (pro4 == null) {
        break missingId;
      }

      id = R.id.pro5;
      ImageView pro5 = ViewBindings.findChildViewById(rootView, id);
      if (pro5 == null) {
        break missingId;
      }

      id = R.id.pro_column_bg;
      // The local is typed View, so this lookup fails only on absence, never on the child's class.
      View proColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (proColumnBg == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a non-ConstraintLayout root gives
      // ClassCastException instead of the missing-view message.
      return new OfferLayoutBinding((ConstraintLayout) rootView, check1, check2, check3, check4,
          check5, feature1, feature2, feature3, feature4, feature5, guideline60, guideline80,
          iconLeft1, iconLeft2, iconLeft3, iconLeft4, iconLeft5, pro1, pro2, pro3, pro4, pro5,
          proColumnBg, tvFeatures, tvFree, tvPro);
    }
    // getResourceName converts the failing int ID into package:id/name text, so the message shows
    // the XML ID rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
