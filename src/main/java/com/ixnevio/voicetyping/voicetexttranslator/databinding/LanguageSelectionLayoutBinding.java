/*
 * Binds the language_selection_layout, a row showing a language name with two icons, one for
 * download and one for selected. Both inflate methods end in bind, which finds the three children
 * by id in field order and reports the first that is missing. The root is also exposed as
 * mainLayout, so that field and getRoot share one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class LanguageSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView name;

  private LanguageSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull ImageView iconSelected,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.iconSelected = iconSelected;
    this.mainLayout = mainLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are dropped and the caller must attach the
    // result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching happens after inflation. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.language_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.downloadIcon;
      // Each result is cast to its declared type on assignment, so a view of the wrong type under
      // this id throws ClassCastException, not the missing-view error.
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      // Set between lookups without touching id, because the root is always present. If it is not
      // a ConstraintLayout, ClassCastException is thrown after downloadIcon and iconSelected were
      // found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LanguageSelectionLayoutBinding((ConstraintLayout) rootView, downloadIcon,
          iconSelected, mainLayout, name);
    }
    // Reached only by a break, so id is the first failed lookup. If iconSelected and name were
    // both missing, iconSelected is the one named, in getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
