/*
 * Binds activity_languages to typed fields. inflate creates the root and bind looks up eight
 * required views, none of them an include, before calling the private constructor. The search
 * field, list, flag, labels and ad slot are therefore all present in a finished binding, and an
 * absent view is reported by its full resource name.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eTSearchLanguages;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSet;

  /**
   * nativeContainer is a FrameLayout, the container type that NativeAdHandler.loadAndShowNativeAd
   * takes as adContainer.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView txvNoLanguageAvailable;

  /**
   * The constructor is private so only bind, after its null checks, can create the binding.
   */
  private ActivityLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eTSearchLanguages, @NonNull ImageView ivFlag, @NonNull ImageView ivSet,
      @NonNull FrameLayout nativeContainer, @NonNull RecyclerView rvLanguages,
      @NonNull Toolbar toolbar, @NonNull TextView tvLanguage,
      @NonNull TextView txvNoLanguageAvailable) {
    this.rootView = rootView;
    this.eTSearchLanguages = eTSearchLanguages;
    this.ivFlag = ivFlag;
    this.ivSet = ivSet;
    this.nativeContainer = nativeContainer;
    this.rvLanguages = rvLanguages;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.txvNoLanguageAvailable = txvNoLanguageAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, so the caller places getRoot wherever
    // it likes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated layout. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still naming that view. If eTSearchLanguages is
    // absent, none of the other seven views are searched.
    missingId: {
      id = R.id.eTSearchLanguages;
      EditText eTSearchLanguages = ViewBindings.findChildViewById(rootView, id);
      if (eTSearchLanguages == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.txvNoLanguageAvailable;
      TextView txvNoLanguageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txvNoLanguageAvailable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException when the layout's root
      // is a different type.
      return new ActivityLanguagesBinding((LinearLayout) rootView, eTSearchLanguages, ivFlag, ivSet,
          nativeContainer, rvLanguages, toolbar, tvLanguage, txvNoLanguageAvailable);
    }
    // The exception names only one view even if several are absent, because the lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
