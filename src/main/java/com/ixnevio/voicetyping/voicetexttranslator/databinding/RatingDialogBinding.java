/*
 * Gives typed access to the views of the rating_dialog layout: a ConstraintLayout root with
 * images, text views and a rating bar. inflate builds the tree detached, attaches it only when
 * asked, and hands it to bind. bind checks eight child ids in order and either builds the binding
 * or throws with the first id it could not find.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossRating;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView playStore;

  /**
   * The rating bar comes from the materialratingbar library, so the layout must declare that class
   * under ratebar for the assignment's cast to succeed.
   */
  @NonNull
  public final MaterialRatingBar ratebar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeading;

  /**
   * The constructor is private and is called only from bind, after every lookup has succeeded. Its
   * arguments follow the lookup order.
   */
  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossRating,
      @NonNull TextView exit, @NonNull ImageView imageView2, @NonNull TextView playStore,
      @NonNull MaterialRatingBar ratebar, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.crossRating = crossRating;
    this.exit = exit;
    this.imageView2 = imageView2;
    this.playStore = playStore;
    this.ratebar = ratebar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup leaves the block with id unchanged. For example, if playStore is absent,
    // three lookups succeed, id stays at R.id.playStore, and the last four views are never
    // searched.
    missingId: {
      id = R.id.crossRating;
      ImageView crossRating = rootView.findViewById(id);
      if (crossRating == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.playStore;
      TextView playStore = rootView.findViewById(id);
      if (playStore == null) {
        break missingId;
      }

      id = R.id.ratebar;
      MaterialRatingBar ratebar = rootView.findViewById(id);
      if (ratebar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      // This is reached only when all eight views exist. The root must be a ConstraintLayout or
      // the cast throws.
      return new RatingDialogBinding((ConstraintLayout) rootView, crossRating, exit, imageView2,
          playStore, ratebar, textView2, textView3, tvHeading);
    }
    // The missing id's resource name goes into the NullPointerException message, so the absent
    // view is easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
