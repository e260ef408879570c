/*
 * Binds the R.layout.activity_saved_translations tree into typed references: ten ids are looked up
 * in order under the root, and the banner include is wrapped in its own BannerLayoutBinding. The
 * inflate overloads build the tree and pass it to bind, while bind can also be called on a root
 * the caller already has. If any id is missing, bind throws a NullPointerException with that id's
 * resource name, and construction happens only when every view was found.
 */
package com.ixnevio.voicetyping.voicetexttranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivitySavedTranslationsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which is the root view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding of the included banner layout, so the banner's children are reached
     * through this object.
     */
    @NonNull
    public final BannerLayoutBinding bannerContainerInclude;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final Button moveToScreen;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Declared as an ImageView, so the lookup for this id must find an image view or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvPlaceholder;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private, so every instance goes through bind, which has already checked each argument for
     * null.
     */
    private ActivitySavedTranslationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerLayoutBinding bannerContainerInclude, @NonNull ImageView imageView5,
            @NonNull Button moveToScreen, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvList, @NonNull TextView textView10, @NonNull TextView textView6,
            @NonNull Toolbar toolbar, @NonNull ImageView tvPlaceholder,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.bannerContainerInclude = bannerContainerInclude;
        this.imageView5 = imageView5;
        this.moveToScreen = moveToScreen;
        this.progressBar = progressBar;
        this.rvList = rvList;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.toolbar = toolbar;
        this.tvPlaceholder = tvPlaceholder;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedTranslationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Has neither parent nor attaching, so the root gets no layout parameters from a container
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedTranslationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attaching is handled by the check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_saved_translations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySavedTranslationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A missing view breaks out of this labeled block with id left at the value that failed,
        // and execution falls through to the throw; the lookups stop at the first missing id.
        missingId: {
            id = R.id.bannerContainerInclude;
            View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerInclude == null) {
                break missingId;
            }
            // The banner include is checked like any other id first, and only then passed to the
            // nested bind, so a missing include is reported by this method.
            BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding.bind(bannerContainerInclude);

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.moveToScreen;
            Button moveToScreen = ViewBindings.findChildViewById(rootView, id);
            if (moveToScreen == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPlaceholder;
            ImageView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivitySavedTranslationsBinding((ConstraintLayout) rootView,
                    binding_bannerContainerInclude, imageView5, moveToScreen, progressBar, rvList,
                    textView10, textView6, toolbar, tvPlaceholder, tvToolbarTitle);
        }
        // The failed id is turned into its resource name so the exception message names the view,
        // not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
