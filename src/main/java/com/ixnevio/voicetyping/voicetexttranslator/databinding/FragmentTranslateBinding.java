/*
 * Turns the fragment_translate layout into one object with a typed, non-null field for each
 * required view, so callers reach the views without their own id lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds every view and passes them all to the
 * private constructor. A layout lacking any of them fails in bind with a NullPointerException
 * naming the id. getRoot gives back the top ConstraintLayout, the view a caller attaches or
 * returns as its content. The object keeps nothing but these final references, so it stays tied to
 * the one tree it was built from.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.LockableScrollView;

public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; it stays private and is reached through getRoot,
   * while the child views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final CardView adCardViewSmallBanner;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final FrameLayout adFrameContainerSmall;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout copyContainer;

  @NonNull
  public final RelativeLayout deleteContainer;

  @NonNull
  public final EditText etTranslate;

  @NonNull
  public final Spinner inputLanguageSpinner;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final Spinner outputLanguageSpinner;

  /**
   * Typed as the app's LockableScrollView, so the view with id scrollView must be that class or a
   * subclass; a plain ScrollView in the layout would fail the cast in bind.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final RelativeLayout shareContainer;

  /**
   * Field names are camelCase forms of the XML ids, so this one comes from shimmer_view_container;
   * the error text in bind shows the XML form, not the field name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSmall;

  @NonNull
  public final RelativeLayout speakerContainer;

  @NonNull
  public final RelativeLayout spinnersView;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final LinearLayout tralatedTextActionView;

  @NonNull
  public final ImageView translateView;

  @NonNull
  public final LinearLayout translatedContainer;

  @NonNull
  public final TextView translatedText;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null, which is what makes the NonNull field annotations hold.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adCardViewBigParent, @NonNull CardView adCardViewSmallBanner,
      @NonNull FrameLayout adFrameContainerBig, @NonNull FrameLayout adFrameContainerSmall,
      @NonNull CardView cardView, @NonNull RelativeLayout copyContainer,
      @NonNull RelativeLayout deleteContainer, @NonNull EditText etTranslate,
      @NonNull Spinner inputLanguageSpinner, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpeaker,
      @NonNull Spinner outputLanguageSpinner, @NonNull LockableScrollView scrollView,
      @NonNull RelativeLayout shareContainer, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerSmall,
      @NonNull RelativeLayout speakerContainer, @NonNull RelativeLayout spinnersView,
      @NonNull ImageView switchButton, @NonNull LinearLayout tralatedTextActionView,
      @NonNull ImageView translateView, @NonNull LinearLayout translatedContainer,
      @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adCardViewSmallBanner = adCardViewSmallBanner;
    this.adFrameContainerBig = adFrameContainerBig;
    this.adFrameContainerSmall = adFrameContainerSmall;
    this.cardView = cardView;
    this.copyContainer = copyContainer;
    this.deleteContainer = deleteContainer;
    this.etTranslate = etTranslate;
    this.inputLanguageSpinner = inputLanguageSpinner;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.ivSpeaker = ivSpeaker;
    this.outputLanguageSpinner = outputLanguageSpinner;
    this.scrollView = scrollView;
    this.shareContainer = shareContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerSmall = shimmerViewContainerSmall;
    this.speakerContainer = speakerContainer;
    this.spinnersView = spinnersView;
    this.switchButton = switchButton;
    this.tralatedTextActionView = tralatedTextActionView;
    this.translateView = translateView;
    this.translatedContainer = translatedContainer;
    this.translatedText = translatedText;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no
   * ViewGroup to build layout params from, so the root's layout_ attributes from the XML are not
   * applied.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the future container as parent even when attachToParent is false, so the inflater can
   * build the root's layout params for that kind of parent.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand below, so the value
    // returned here is the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws a
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected view under rootView in field order and stops at the first one missing,
   * so only that id is reported. rootView must be a ConstraintLayout, and each id must belong to a
   * view of its field's type, or ClassCastException is thrown instead.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block with id still holding the id just tried, skips the
    // return and falls through to the throw below. For example, if etTranslate is absent, the
    // seven lookups before it succeed, id is R.id.etTranslate when the break runs, and the message
    // ends in id/etTranslate.
    missingId: {
      id = R.id.adCardViewBigParent;
      // findViewById searches rootView itself and its descendants; its generic result is cast to
      // CardView at this assignment, which is where a view of the wrong type would throw.
      CardView adCardViewBigParent = rootView.findViewById(id);
      if (adCardViewBigParent == null) {
        break missingId;
      }

      id = R.id.adCardViewSmallBanner;
      CardView adCardViewSmallBanner = rootView.findViewById(id);
      if (adCardViewSmallBanner == null) {
        break missingId;
      }

      id = R.id.adFrameContainerBig;
      FrameLayout adFrameContainerBig = rootView.findViewById(id);
      if (adFrameContainerBig == null) {
        break missingId;
      }

      id = R.id.adFrameContainerSmall;
      FrameLayout adFrameContainerSmall = rootView.findViewById(id);
      if (adFrameContainerSmall == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copyContainer;
      RelativeLayout copyContainer = rootView.findViewById(id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.deleteContainer;
      RelativeLayout deleteContainer = rootView.findViewById(id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.etTranslate;
      EditText etTranslate = rootView.findViewById(id);
      if (etTranslate == null) {
        break missingId;
      }

      id = R.id.inputLanguageSpinner;
      Spinner inputLanguageSpinner = rootView.findViewById(id);
      if (inputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.outputLanguageSpinner;
      Spinner outputLanguageSpinner = rootView.findViewById(id);
      if (outputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      RelativeLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_small;
      ShimmerFrameLayout shimmerViewContainerSmall = rootView.findViewById(id);
      if (shimmerViewContainerSmall == null) {
        break missingId;
      }

      id = R.id.speakerContainer;
      RelativeLayout speakerContainer = rootView.findViewById(id);
      if (speakerContainer == null) {
        break missingId;
      }

      id = R.id.spinnersView;
      RelativeLayout spinnersView = rootView.findViewById(id);
      if (spinnersView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      ImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tralatedTextActionView;
      LinearLayout tralatedTextActionView = rootView.findViewById(id);
      if (tralatedTextActionView == null) {
        break missingId;
      }

      id = R.id.translateView;
      ImageView translateView = rootView.findViewById(id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.translatedContainer;
      LinearLayout translatedContainer = rootView.findViewById(id);
      if (translatedContainer == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = rootView.findViewById(id);
      if (translatedText == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root cast happens here, after the lookups, so a
      // layout that both lacks a view and has a root of another type reports the missing id first.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, adCardViewBigParent,
          adCardViewSmallBanner, adFrameContainerBig, adFrameContainerSmall, cardView,
          copyContainer, deleteContainer, etTranslate, inputLanguageSpinner, ivCopy, ivDelete,
          ivShare, ivSpeaker, outputLanguageSpinner, scrollView, shareContainer,
          shimmerViewContainer, shimmerViewContainerSmall, speakerContainer, spinnersView,
          switchButton, tralatedTextActionView, translateView, translatedContainer, translatedText);
    }
    // Gives the full "package:id/name" form, e.g. R.id.cardView reads
    // "com.ixnevio.voicetyping.voicetexttranslator:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the binding is created and names the offending id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
