/*
 * Binds the activity_main_v2 layout. The inflate overloads build the tree and pass its root to
 * bind, which resolves twelve views by ID, wraps the included top view in a TopViewBinding, and
 * passes everything to the private constructor. The root appears twice: in the private rootView_
 * returned by getRoot and in the public rootView field, both set to the same cast
 * ConstraintLayout. A null lookup stops bind at once and raises an exception naming that ID, so a
 * returned binding has every field filled.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityMainV2Binding implements ViewBinding {
  /**
   * Backs getRoot. The constructor takes the public rootView field as a separate argument, but
   * bind fills it with this same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView dicIcon;

  @NonNull
  public final LinearLayout dictionerView;

  @NonNull
  public final LinearLayout keyboardView;

  /**
   * Not looked up by ID: bind passes the cast root itself here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final LinearLayout translateView;

  @NonNull
  public final ImageView translteIcon;

  @NonNull
  public final TextView tvDictionery;

  @NonNull
  public final TextView tvKeyBoard;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView voiceIcon;

  private ActivityMainV2Binding(@NonNull ConstraintLayout rootView_, @NonNull ImageView dicIcon,
      @NonNull LinearLayout dictionerView, @NonNull LinearLayout keyboardView,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout tabsLayout,
      @NonNull TopViewBinding topView, @NonNull LinearLayout translateView,
      @NonNull ImageView translteIcon, @NonNull TextView tvDictionery, @NonNull TextView tvKeyBoard,
      @NonNull TextView tvTranslate, @NonNull ViewPager2 viewPager,
      @NonNull ImageView voiceIcon) {
    this.rootView_ = rootView_;
    this.dicIcon = dicIcon;
    this.dictionerView = dictionerView;
    this.keyboardView = keyboardView;
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.topView = topView;
    this.translateView = translateView;
    this.translteIcon = translteIcon;
    this.tvDictionery = tvDictionery;
    this.tvKeyBoard = tvKeyBoard;
    this.tvTranslate = tvTranslate;
    this.viewPager = viewPager;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The parent only
    // lends layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it knows which lookup failed. For example,
    // if tvKeyBoard is null, id still holds R.id.tvKeyBoard when the break lands.
    int id;
    missingId: {
      id = R.id.dicIcon;
      ImageView dicIcon = rootView.findViewById(id);
      if (dicIcon == null) {
        break missingId;
      }

      id = R.id.dictionerView;
      LinearLayout dictionerView = rootView.findViewById(id);
      if (dictionerView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      LinearLayout keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException only after dicIcon, dictionerView and keyboardView were found,
      // and before the null check of any later view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Built as soon as the top view is found, so its bind runs before the remaining lookups
      // below.
      TopViewBinding binding_topView = TopViewBinding.bind(topView);

      id = R.id.translateView;
      LinearLayout translateView = rootView.findViewById(id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.translteIcon;
      ImageView translteIcon = rootView.findViewById(id);
      if (translteIcon == null) {
        break missingId;
      }

      id = R.id.tvDictionery;
      TextView tvDictionery = rootView.findViewById(id);
      if (tvDictionery == null) {
        break missingId;
      }

      id = R.id.tvKeyBoard;
      TextView tvKeyBoard = rootView.findViewById(id);
      if (tvKeyBoard == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voiceIcon;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      return new ActivityMainV2Binding(rootView_, dicIcon, dictionerView,
          keyboardView, rootView_, tabsLayout, binding_topView, translateView, translteIcon,
          tvDictionery, tvKeyBoard, tvTranslate, viewPager, voiceIcon);
    }
    // Only reached via break. The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
