/*
 * Inflates fragment_language_bottom_sheet and exposes nine of its views; one of them is an
 * included layout wrapped in its own BannerLayoutBinding. bind looks the IDs up in field order.
 * For the include it hands the found view straight to BannerLayoutBinding.bind, so any failure
 * inside that nested binding surfaces before a later ID here is checked. When every lookup
 * succeeds, the private constructor stores the references. The root view must be a LinearLayout.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentLanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a View; the included layout's
   * views are reached through it.
   */
  @NonNull
  public final BannerLayoutBinding bannerContainerInclude;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final TextView inputButton;

  @NonNull
  public final TextView outputButton;

  @NonNull
  public final RecyclerView rcLanguage;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Five TextView parameters are adjacent (inputButton, outputButton, selectedLanguage, textView,
   * textView2). An argument swapped in bind would compile and bind the wrong view.
   */
  private FragmentLanguageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BannerLayoutBinding bannerContainerInclude, @NonNull ImageView icClear,
      @NonNull TextView inputButton, @NonNull TextView outputButton,
      @NonNull RecyclerView rcLanguage, @NonNull EditText searchBar,
      @NonNull TextView selectedLanguage, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.bannerContainerInclude = bannerContainerInclude;
    this.icClear = icClear;
    this.inputButton = inputButton;
    this.outputButton = outputButton;
    this.rcLanguage = rcLanguage;
    this.searchBar = searchBar;
    this.selectedLanguage = selectedLanguage;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here but by addView below. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out on the first null result. id then names the view that stopped
    // the lookups, and the rest are skipped.
    missingId: {
      id = R.id.bannerContainerInclude;
      // Fetched as a plain View, because at this step only its presence is checked before it is
      // wrapped.
      View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerInclude == null) {
        break missingId;
      }
      // Runs before icClear is looked up. An exception from this nested bind propagates out of the
      // method directly, not through the missing-view message below.
      BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

      id = R.id.icClear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.inputButton;
      TextView inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.outputButton;
      TextView outputButton = ViewBindings.findChildViewById(rootView, id);
      if (outputButton == null) {
        break missingId;
      }

      id = R.id.rcLanguage;
      RecyclerView rcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcLanguage == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selectedLanguage;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all nine lookups have passed, so a wrong root
      // type fails with ClassCastException.
      return new FragmentLanguageBottomSheetBinding((LinearLayout) rootView,
          binding_bannerContainerInclude, icClear, inputButton, outputButton, rcLanguage, searchBar,
          selectedLanguage, textView, textView2);
    }
    // For example, if searchBar is absent, id holds R.id.searchBar and the message names it.
    // selectedLanguage, textView and textView2 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
