/*
 * Binds the activity_subscription layout. inflate builds the tree, and bind finds two ImageViews,
 * a TextView and a ConstraintLayout by ID, checking each for null in order. It then passes them
 * with the ConstraintLayout root to the private constructor. bind throws on the first missing view
 * and names it, so a returned object has all four fields set.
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

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtnDialog;

  @NonNull
  public final TextView currecy;

  /**
   * A ConstraintLayout, not a TextView like currecy. The field type must match the view class
   * under this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout currecyName;

  @NonNull
  public final ImageView subscribeBtnDialog;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtnDialog, @NonNull TextView currecy,
      @NonNull ConstraintLayout currecyName, @NonNull ImageView subscribeBtnDialog) {
    this.rootView = rootView;
    this.closeBtnDialog = closeBtnDialog;
    this.currecy = currecy;
    this.currecyName = currecyName;
    this.subscribeBtnDialog = subscribeBtnDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. addView attaches it to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the last ID tried so the error path can name it, for example R.id.currecyName if that
    // lookup returns null.
    int id;
    missingId: {
      id = R.id.closeBtnDialog;
      ImageView closeBtnDialog = rootView.findViewById(id);
      if (closeBtnDialog == null) {
        break missingId;
      }

      id = R.id.currecy;
      TextView currecy = rootView.findViewById(id);
      if (currecy == null) {
        break missingId;
      }

      id = R.id.currecyName;
      ConstraintLayout currecyName = rootView.findViewById(id);
      if (currecyName == null) {
        break missingId;
      }

      id = R.id.subscribeBtnDialog;
      ImageView subscribeBtnDialog = rootView.findViewById(id);
      if (subscribeBtnDialog == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, closeBtnDialog, currecy,
          currecyName, subscribeBtnDialog);
    }
    // Only reached via break. The resource name of the failed ID forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
