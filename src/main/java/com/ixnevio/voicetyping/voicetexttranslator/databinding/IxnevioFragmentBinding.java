/*
 * Gives typed access to the views of the ixnevio_fragment layout. The inflate methods build the
 * view tree without attaching it, add it to a parent only when asked, and pass the root to bind.
 * bind finds each child by id and either builds the binding or throws, naming the first id it
 * could not find. The root stays private behind getRoot, while the children are public final
 * fields set once by the private constructor. Code that already holds an inflated tree, such as a
 * fragment's view, can call bind directly and skip inflation.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnevio.voicetyping.voicetexttranslator.R;

/**
 * Binds ixnevio_fragment. Seventeen child views are required, and a layout variant missing
 * any one of them makes bind throw rather than leave a field null.
 */
public final class IxnevioFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to fill this field, so the layout's top element must be a
   * ConstraintLayout. Otherwise bind throws ClassCastException, and it does so only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adCardViewBigParent;

  @NonNull
  public final FrameLayout adFrameContainerBig;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView inputFlag;

  @NonNull
  public final Spinner inputLanguageSpinner;

  @NonNull
  public final ImageView inputMic;

  @NonNull
  public final ImageView outPutFlag;

  @NonNull
  public final Spinner outputLanguageSpinner;

  @NonNull
  public final ImageView outputMic;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final EditText userInputText;

  @NonNull
  public final ConstraintLayout writeHereView;

  /**
   * The constructor is private, so an instance exists only after bind has found every view. Its
   * arguments follow the same order as the lookups in bind.
   */
  private IxnevioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adCardViewBigParent, @NonNull FrameLayout adFrameContainerBig,
      @NonNull CardView bottomCardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView inputFlag, @NonNull Spinner inputLanguageSpinner,
      @NonNull ImageView inputMic, @NonNull ImageView outPutFlag,
      @NonNull Spinner outputLanguageSpinner, @NonNull ImageView outputMic,
      @NonNull ImageView placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView switchButton,
      @NonNull ImageView translateButton, @NonNull EditText userInputText,
      @NonNull ConstraintLayout writeHereView) {
    this.rootView = rootView;
    this.adCardViewBigParent = adCardViewBigParent;
    this.adFrameContainerBig = adFrameContainerBig;
    this.bottomCardView = bottomCardView;
    this.constraintLayout = constraintLayout;
    this.inputFlag = inputFlag;
    this.inputLanguageSpinner = inputLanguageSpinner;
    this.inputMic = inputMic;
    this.outPutFlag = outPutFlag;
    this.outputLanguageSpinner = outputLanguageSpinner;
    this.outputMic = outputMic;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.switchButton = switchButton;
    this.translateButton = translateButton;
    this.userInputText = userInputText;
    this.writeHereView = writeHereView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxnevioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and false keeps
    // the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxnevioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params. The manual addView below does the attaching. This keeps root
    // pointing at the layout's own top view rather than at the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.ixnevio_fragment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    // bind searches from the new root downward, so views that parent already holds are never
    // matched.
    return bind(root);
  }

  @NonNull
  public static IxnevioFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup leaves the labeled block and skips the constructor call, with id still
    // holding the failing id. For example, if input_mic is absent, the first six lookups succeed,
    // id is left at R.id.input_mic, and the exception message names that resource.
    missingId: {
      id = R.id.ad_card_view_big_parent;
      // findViewById searches the root and its descendants, and its generic return type is cast to
      // CardView on assignment. A view with this id but of another class throws ClassCastException
      // here instead of being reported as missing.
      CardView adCardViewBigParent = rootView.findViewById(id);
      if (adCardViewBigParent == null) {
        break missingId;
      }

      id = R.id.ad_frame_container_big;
      FrameLayout adFrameContainerBig = rootView.findViewById(id);
      if (adFrameContainerBig == null) {
        break missingId;
      }

      id = R.id.bottomCardView;
      CardView bottomCardView = rootView.findViewById(id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.input_flag;
      ImageView inputFlag = rootView.findViewById(id);
      if (inputFlag == null) {
        break missingId;
      }

      id = R.id.input_language_spinner;
      Spinner inputLanguageSpinner = rootView.findViewById(id);
      if (inputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.input_mic;
      ImageView inputMic = rootView.findViewById(id);
      if (inputMic == null) {
        break missingId;
      }

      id = R.id.out_put_flag;
      ImageView outPutFlag = rootView.findViewById(id);
      if (outPutFlag == null) {
        break missingId;
      }

      id = R.id.output_language_spinner;
      Spinner outputLanguageSpinner = rootView.findViewById(id);
      if (outputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.output_mic;
      ImageView outputMic = rootView.findViewById(id);
      if (outputMic == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ImageView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.switchButton;
      ImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.translateButton;
      ImageView translateButton = rootView.findViewById(id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.userInputText;
      EditText userInputText = rootView.findViewById(id);
      if (userInputText == null) {
        break missingId;
      }

      id = R.id.writeHereView;
      ConstraintLayout writeHereView = rootView.findViewById(id);
      if (writeHereView == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned a view. The cast also requires
      // the tree's top view to be a ConstraintLayout.
      return new IxnevioFragmentBinding((ConstraintLayout) rootView, adCardViewBigParent,
          adFrameContainerBig, bottomCardView, constraintLayout, inputFlag, inputLanguageSpinner,
          inputMic, outPutFlag, outputLanguageSpinner, outputMic, placeHolder, recyclerView,
          shimmerViewContainer, switchButton, translateButton, userInputText, writeHereView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
