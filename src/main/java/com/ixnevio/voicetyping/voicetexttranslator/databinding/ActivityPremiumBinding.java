/*
 * Turns the R.layout.activity_premium view tree into one object holding typed references to its
 * views, so callers need no id lookups of their own. Callers come in through either inflate
 * overload, which builds the tree and passes its root to bind, or call bind directly on a tree
 * that is already inflated. bind looks up twenty-four ids in a fixed order and wraps the
 * offerLayout subtree in an OfferLayoutBinding. It builds the object only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it could not find. No
 * field changes after construction.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityPremiumBinding implements ViewBinding {
   /**
    * The root is private and reached only through getRoot, which is what the ViewBinding interface
    * requires; the caller usually passes it to setContentView or adds it to a parent.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout backgroundContainer;
   /**
    * Typed as a ConstraintLayout rather than a Button, so any click handling is set on the layout
    * itself.
    */
   @NonNull
   public final ConstraintLayout btnContinue;
   /**
    * Kept as a plain View, so only View methods are available without a cast.
    */
   @NonNull
   public final View cardBackground;
   @NonNull
   public final LinearLayout cardContainer;
   @NonNull
   public final ConstraintLayout cardView;
   @NonNull
   public final ImageView checkmarkIcon;
   @NonNull
   public final TextView descText;
   @NonNull
   public final TextView descriptionText;
   @NonNull
   public final ImageView discountBadge;
   @NonNull
   public final ImageView imgCross;
   @NonNull
   public final TextView monthlyOption;
   /**
    * Holds the nested binding for the included layout, not the raw included view, so its children
    * are reached as offerLayout.someField.
    */
   @NonNull
   public final OfferLayoutBinding offerLayout;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final ScrollView scrollContent;
   @NonNull
   public final TextView subText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView tvCancelAnyTime;
   @NonNull
   public final TextView tvMainText;
   @NonNull
   public final TextView tvPricetext;
   @NonNull
   public final TextView tvPrivacyPolicy;
   @NonNull
   public final TextView tvTermsConditions;
   @NonNull
   public final TextView weeklyOption;
   @NonNull
   public final ConstraintLayout whiteRoundedContainer;
   @NonNull
   public final TextView yearlyOption;

   /**
    * The constructor is private so every instance comes from bind, which has already checked each
    * argument for null; that is why the non-null annotations on the fields can be relied on.
    */
   private ActivityPremiumBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull ConstraintLayout btnContinue,
      @NonNull View cardBackground,
      @NonNull LinearLayout cardContainer,
      @NonNull ConstraintLayout cardView,
      @NonNull ImageView checkmarkIcon,
      @NonNull TextView descText,
      @NonNull TextView descriptionText,
      @NonNull ImageView discountBadge,
      @NonNull ImageView imgCross,
      @NonNull TextView monthlyOption,
      @NonNull OfferLayoutBinding offerLayout,
      @NonNull TextView priceText,
      @NonNull ScrollView scrollContent,
      @NonNull TextView subText,
      @NonNull TextView titleText,
      @NonNull TextView tvCancelAnyTime,
      @NonNull TextView tvMainText,
      @NonNull TextView tvPricetext,
      @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsConditions,
      @NonNull TextView weeklyOption,
      @NonNull ConstraintLayout whiteRoundedContainer,
      @NonNull TextView yearlyOption
   ) {
      // Each argument is stored as it is, and nothing is copied or re-checked here.
      this.rootView = rootView;
      this.backgroundContainer = backgroundContainer;
      this.btnContinue = btnContinue;
      this.cardBackground = cardBackground;
      this.cardContainer = cardContainer;
      this.cardView = cardView;
      this.checkmarkIcon = checkmarkIcon;
      this.descText = descText;
      this.descriptionText = descriptionText;
      this.discountBadge = discountBadge;
      this.imgCross = imgCross;
      this.monthlyOption = monthlyOption;
      this.offerLayout = offerLayout;
      this.priceText = priceText;
      this.scrollContent = scrollContent;
      this.subText = subText;
      this.titleText = titleText;
      this.tvCancelAnyTime = tvCancelAnyTime;
      this.tvMainText = tvMainText;
      this.tvPricetext = tvPricetext;
      this.tvPrivacyPolicy = tvPrivacyPolicy;
      this.tvTermsConditions = tvTermsConditions;
      this.weeklyOption = weeklyOption;
      this.whiteRoundedContainer = whiteRoundedContainer;
      this.yearlyOption = yearlyOption;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the same root instance each time; it is the view passed to bind, cast to
      // ConstraintLayout.
      return rootView;
   }

   @NonNull
   public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, so any layout parameters set on the root
      // in XML are not resolved against a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPremiumBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Passing parent but always false lets the inflater use the parent to build the root's
      // layout parameters, while the attaching itself is done separately below.
      View root = inflater.inflate(R.layout.activity_premium, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }
      // Both inflate paths end in bind, so a layout with a missing id fails here with the same
      // exception as a direct bind call.
      return bind(root);
   }

   @NonNull
   public static ActivityPremiumBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be named in the exception.
      int id;
      // Each failed lookup breaks out of this labeled block to the throw below it, with id still
      // holding the id that failed; only a full pass reaches the return.
      missingId: {
         // The lookups run in this fixed order, so only the first missing id is reported. For
         // example, if card_view is absent and the five ids before it are present, the message
         // names card_view and later ids are never checked.
         id = R.id.backgroundContainer;
         ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
         if (backgroundContainer == null) {
            break missingId;
         }

         id = R.id.btnContinue;
         ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
         if (btnContinue == null) {
            break missingId;
         }

         id = R.id.card_background;
         View cardBackground = ViewBindings.findChildViewById(rootView, id);
         if (cardBackground == null) {
            break missingId;
         }

         id = R.id.card_container;
         LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
         if (cardContainer == null) {
            break missingId;
         }

         id = R.id.card_view;
         ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = R.id.checkmark_icon;
         ImageView checkmarkIcon = ViewBindings.findChildViewById(rootView, id);
         if (checkmarkIcon == null) {
            break missingId;
         }

         id = R.id.descText;
         TextView descText = ViewBindings.findChildViewById(rootView, id);
         if (descText == null) {
            break missingId;
         }

         id = R.id.description_text;
         TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }

         id = R.id.discount_badge;
         ImageView discountBadge = ViewBindings.findChildViewById(rootView, id);
         if (discountBadge == null) {
            break missingId;
         }

         id = R.id.img_cross;
         ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
         if (imgCross == null) {
            break missingId;
         }

         id = R.id.monthlyOption;
         TextView monthlyOption = ViewBindings.findChildViewById(rootView, id);
         if (monthlyOption == null) {
            break missingId;
         }

         // The include is first found as a plain View, because its own children are bound
         // separately.
         id = R.id.offerLayout;
         View offerLayout = ViewBindings.findChildViewById(rootView, id);
         if (offerLayout == null) {
            break missingId;
         }
         // Any failure inside the nested bind comes from OfferLayoutBinding, not from the
         // missingId block of this method.
         OfferLayoutBinding binding_offerLayout = OfferLayoutBinding.bind(offerLayout);

         id = R.id.price_text;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = R.id.scrollContent;
         ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
         if (scrollContent == null) {
            break missingId;
         }

         id = R.id.sub_text;
         TextView subText = ViewBindings.findChildViewById(rootView, id);
         if (subText == null) {
            break missingId;
         }

         id = R.id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.tvCancelAnyTime;
         TextView tvCancelAnyTime = ViewBindings.findChildViewById(rootView, id);
         if (tvCancelAnyTime == null) {
            break missingId;
         }

         id = R.id.tvMainText;
         TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
         if (tvMainText == null) {
            break missingId;
         }

         id = R.id.tvPricetext;
         TextView tvPricetext = ViewBindings.findChildViewById(rootView, id);
         if (tvPricetext == null) {
            break missingId;
         }

         id = R.id.tvPrivacyPolicy;
         TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
         if (tvPrivacyPolicy == null) {
            break missingId;
         }

         id = R.id.tvTermsConditions;
         TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
         if (tvTermsConditions == null) {
            break missingId;
         }

         id = R.id.weeklyOption;
         TextView weeklyOption = ViewBindings.findChildViewById(rootView, id);
         if (weeklyOption == null) {
            break missingId;
         }

         id = R.id.whiteRoundedContainer;
         ConstraintLayout whiteRoundedContainer = ViewBindings.findChildViewById(rootView, id);
         if (whiteRoundedContainer == null) {
            break missingId;
         }

         id = R.id.yearlyOption;
         TextView yearlyOption = ViewBindings.findChildViewById(rootView, id);
         if (yearlyOption == null) {
            break missingId;
         }

         // The cast requires the root view to be a ConstraintLayout; a different root type throws
         // ClassCastException here, after every lookup has already succeeded.
         return new ActivityPremiumBinding((ConstraintLayout) rootView, backgroundContainer,
             btnContinue, cardBackground, cardContainer, cardView, checkmarkIcon, descText,
             descriptionText, discountBadge, imgCross, monthlyOption, binding_offerLayout, priceText,
             scrollContent, subText, titleText, tvCancelAnyTime, tvMainText, tvPricetext,
             tvPrivacyPolicy, tvTermsConditions, weeklyOption, whiteRoundedContainer, yearlyOption);
      }
      // getResourceName turns the numeric id into its full resource name, so the message is
      // readable; the variable name is reused here for that text.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException is thrown rather than a null return, so a caller never gets a
      // binding that is only partly filled.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
