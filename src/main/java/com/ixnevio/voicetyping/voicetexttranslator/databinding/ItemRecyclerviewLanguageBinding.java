/*
 * Binds the item_recyclerview_language row layout, a ConstraintLayout root holding two images, a
 * RelativeLayout container and a country-name text. inflate builds the tree and calls bind, which
 * resolves the four views by id and passes them to the private constructor. If one is absent, bind
 * throws a NullPointerException carrying that id's name.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ItemRecyclerviewLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvCountryName;

  private ItemRecyclerviewLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlag, @NonNull ImageView ivVideo, @NonNull RelativeLayout topView,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivVideo = ivVideo;
    this.topView = topView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so bind always receives the row's root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recyclerview_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ivFlag, ivVideo, topView, tv_country_name; a break leaves id on the one that
    // failed, so a missing country text reports id/tv_country_name although the field is
    // tvCountryName.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only after all four views are found.
      return new ItemRecyclerviewLanguageBinding((ConstraintLayout) rootView, ivFlag, ivVideo,
          topView, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
