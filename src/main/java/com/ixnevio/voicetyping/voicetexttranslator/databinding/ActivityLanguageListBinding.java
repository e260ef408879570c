/*
 * Turns the activity_language_list layout into typed view references. Both inflate overloads build
 * the view tree and hand its root to bind, which fetches each required child by ID in a fixed
 * order and passes them to the private constructor. Callers get a search EditText, three
 * ImageViews, two RecyclerViews, two TextViews and a nested TopViewBinding as public final fields,
 * plus the LinearLayout root from getRoot. bind never yields a partial object: it returns with
 * every field set, or it throws and names the first ID whose lookup came back null.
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

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final RecyclerView recentlanguagesRecyclerView;

  /**
   * Holds the binding built from the included top view, not the view itself, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final TextView tvLanguageType;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Called only from bind, after bind has checked each argument against null.
   */
  private ActivityLanguageListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivMike, @NonNull ImageView ivSearch,
      @NonNull RecyclerView languagesRecyclerView, @NonNull RecyclerView recentlanguagesRecyclerView,
      @NonNull TopViewBinding topView, @NonNull TextView tvLanguageType,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivMike = ivMike;
    this.ivSearch = ivSearch;
    this.languagesRecyclerView = languagesRecyclerView;
    this.recentlanguagesRecyclerView = recentlanguagesRecyclerView;
    this.topView = topView;
    this.tvLanguageType = tvLanguageType;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID just tried.
    // For example, if ivMike is absent, the message names the ivMike resource.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMike;
      ImageView ivMike = rootView.findViewById(id);
      if (ivMike == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.languagesRecyclerView;
      RecyclerView languagesRecyclerView = rootView.findViewById(id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentlanguagesRecyclerView;
      RecyclerView recentlanguagesRecyclerView = rootView.findViewById(id);
      if (recentlanguagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up as a plain View and passed to TopViewBinding.bind. That call runs before the
      // lookups below it, so any exception it throws stops the remaining lookups.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.tvLanguageType;
      TextView tvLanguageType = rootView.findViewById(id);
      if (tvLanguageType == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = rootView.findViewById(id);
      if (tvNoResults == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type ends in
      // ClassCastException rather than the missing-view message.
      return new ActivityLanguageListBinding((LinearLayout) rootView, etSearch, ivClose, ivMike,
          ivSearch, languagesRecyclerView, recentlanguagesRecyclerView, binding_topView,
          tvLanguageType, tvNoResults);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
