/*
 * Gives typed access to the views of native_ad_view_small_shimmer. The inflate methods create the
 * tree without attaching it, add it to a parent only on request, and pass it to bind. bind checks
 * nine child ids in a fixed order and throws naming the first id that is absent. Unlike the medium
 * variant, this class exposes the root only through getRoot, not as a public field.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class NativeAdViewSmallShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  /**
   * adAppIcon, adCallToAction, adMedia and adStore are all typed as plain View. bind therefore
   * accepts any view class under those ids, and callers cast as needed.
   */
  @NonNull
  public final View adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final View adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final View adMedia;

  @NonNull
  public final View adStore;

  /**
   * A ConstraintLayout Guideline is itself a view, so it is found and required like any other
   * child. If the layout has no guideline, bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtAd;

  private NativeAdViewSmallShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull View adAppIcon, @NonNull TextView adBody,
      @NonNull View adCallToAction, @NonNull TextView adHeadline, @NonNull View adMedia,
      @NonNull View adStore, @NonNull Guideline guideline, @NonNull TextView txtAd) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStore = adStore;
    this.guideline = guideline;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewSmallShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewSmallShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the layout's top view. The
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_view_small_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewSmallShimmerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in the order of the constructor's arguments. For example, if guideline is
    // missing, seven lookups succeed, id stays at R.id.guideline, and txtAd is never searched.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      View adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      View adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      View adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_store;
      View adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The lookup casts to Guideline on assignment, so another view class under this id throws
      // ClassCastException rather than being reported as missing.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txtAd;
      TextView txtAd = rootView.findViewById(id);
      if (txtAd == null) {
        break missingId;
      }

      // This is reached only when all nine children were found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new NativeAdViewSmallShimmerBinding((ConstraintLayout) rootView, adAdvertiser,
          adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adStore, guideline, txtAd);
    }
    // This runs only on a failed lookup, and gives the missing id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
