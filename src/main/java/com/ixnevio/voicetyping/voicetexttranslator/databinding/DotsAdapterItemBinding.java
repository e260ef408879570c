/*
 * Binds the dots_adapter_item layout, whose root is a RelativeLayout holding a single
 * RoundedImageView named dotImg. inflate creates the views and calls bind, which finds dotImg and
 * throws if it is absent. Otherwise bind returns a binding that exposes dotImg and the root.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class DotsAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView dotImg;

  private DotsAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView dotImg) {
    this.rootView = rootView;
    this.dotImg = dotImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotsAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when attachToParent is
    // true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.dots_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotsAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotImg;
      RoundedImageView dotImg = rootView.findViewById(id);
      if (dotImg == null) {
        break missingId;
      }

      // The root passed to bind has to be a RelativeLayout for this cast to succeed.
      return new DotsAdapterItemBinding((RelativeLayout) rootView, dotImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
