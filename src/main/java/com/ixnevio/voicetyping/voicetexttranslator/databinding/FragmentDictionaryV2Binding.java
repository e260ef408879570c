/*
 * Inflates fragment_dictionary_v2 and binds sixteen of its views to public final fields: two
 * CardViews, two FrameLayouts, four ImageViews, two RecyclerViews, two ShimmerFrameLayouts, and
 * one each of TextView, ConstraintLayout, EditText and ProgressBar. Control runs from either
 * inflate overload into bind. bind resolves each ID in declaration order, stops at the first
 * absent one with a NullPointerException naming it, and only then builds the binding through the
 * private constructor. The root must be a LinearLayout, and instances share no state.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class FragmentDictionaryV2Binding implements ViewBinding {
  /**
   * The same View that was passed to bind, held as a LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final CardView adCardViewSmallBanner;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final FrameLayout adFrameContainerSmall;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ConstraintLayout consLayout;

  /**
   * dataRv and dotsRv are separate RecyclerViews found under separate IDs. Nothing here sets an
   * adapter or layout manager on either, so the fragment must supply both before a list shows
   * items.
   */
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final RecyclerView dotsRv;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerSmall;

  /**
   * bind passes arguments by position in field order. Swapping two parameters of the same type,
   * such as the two RecyclerViews or the two ShimmerFrameLayouts, would still compile but would
   * bind each field to the other's view.
   */
  private FragmentDictionaryV2Binding(@NonNull LinearLayout rootView, @NonNull CardView
      adCardViewBigParent, @NonNull CardView adCardViewSmallBanner, @NonNull FrameLayout
      adFrameContainerBig, @NonNull FrameLayout adFrameContainerSmall, @NonNull ImageView
      backgroundImage, @NonNull TextView backgroundText, @NonNull ConstraintLayout consLayout,
      @NonNull RecyclerView dataRv, @NonNull RecyclerView dotsRv, @NonNull EditText inputText,
      @NonNull ImageView ivCross, @NonNull ImageView ivSearch, @NonNull ImageView micButton,
      @NonNull ProgressBar progressBar, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull
      ShimmerFrameLayout shimmerViewContainerSmall) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adCardViewSmallBanner = adCardViewSmallBanner;
    this.adFrameContainerBig = adFrameContainerBig;
    this.adFrameContainerSmall = adFrameContainerSmall;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.consLayout = consLayout;
    this.dataRv = dataRv;
    this.dotsRv = dotsRv;
    this.inputText = inputText;
    this.ivCross = ivCross;
    this.ivSearch = ivSearch;
    this.micButton = micButton;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerSmall = shimmerViewContainerSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against.
   */
  @NonNull
  public static FragmentDictionaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; addView below does that. A true attachToParent with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_dictionary_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryV2Binding bind(@NonNull View rootView) {
    // Tracks the ID under test, so the error path after the block can name it.
    int id;
    // findChildViewById searches the root's children and their descendants, so the root's own ID
    // cannot stand in for any of these. The first null result breaks out of the block.
    missingId: {
      id = R.id.adCardViewBigParent;
      CardView adCardViewBigParent = ViewBindings.findChildViewById(rootView, id);
      if (adCardViewBigParent == null) {
        break missingId;
      }

      id = R.id.adCardViewSmallBanner;
      CardView adCardViewSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (adCardViewSmallBanner == null) {
        break missingId;
      }

      id = R.id.adFrameContainerBig;
      FrameLayout adFrameContainerBig = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerBig == null) {
        break missingId;
      }

      id = R.id.adFrameContainerSmall;
      FrameLayout adFrameContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerSmall == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.consLayout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.dotsRv;
      RecyclerView dotsRv = ViewBindings.findChildViewById(rootView, id);
      if (dotsRv == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainerSmall;
      ShimmerFrameLayout shimmerViewContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerSmall == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups. A root of another ViewGroup type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new FragmentDictionaryV2Binding((LinearLayout) rootView, adCardViewBigParent,
          adCardViewSmallBanner, adFrameContainerBig, adFrameContainerSmall, backgroundImage,
          backgroundText, consLayout, dataRv, dotsRv, inputText, ivCross, ivSearch, micButton,
          progressBar, shimmerViewContainer, shimmerViewContainerSmall);
    }
    // For example, if dotsRv is absent while the eight views before it exist, id still holds
    // R.id.dotsRv and the message ends with a name of the form package:id/dotsRv. inputText and
    // the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
