/*
 * Binds the R.layout.activity_scanner tree into typed view references, including a camera
 * PreviewView and two included layouts wrapped in BannerLayoutBinding and SpinnerLayoutBinding.
 * Both inflate overloads build the tree and pass its root to bind, and bind can also be used
 * alone. bind looks up eleven ids in a fixed order under the root, and the first one it cannot
 * find stops the process with a NullPointerException naming that id. Construction happens only
 * after every lookup succeeds, so each public field is non-null and never reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnevio.voicetyping.voicetexttranslator.R;

public final class ActivityScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * Holds the nested binding of the banner include, whose own children are bound by
     * BannerLayoutBinding.bind.
     */
    @NonNull
    public final BannerLayoutBinding bannerContainerInclude;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView ivCapture;

    /**
     * Declared as a TextView despite the prefix, so code that uses it gets TextView methods, not
     * ImageView ones.
     */
    @NonNull
    public final TextView ivFlipCamera;

    @NonNull
    public final TextView ivImportImage;

    /**
     * Declared as a LinearLayout, not a ProgressBar, so showing or hiding it means changing the
     * visibility of the layout itself.
     */
    @NonNull
    public final LinearLayout progressBar;

    /**
     * Holds the nested binding of the spinner include, not the included view itself.
     */
    @NonNull
    public final SpinnerLayoutBinding spinnerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * The camera preview surface; binding it only stores the reference and does not start any
     * camera use.
     */
    @NonNull
    public final PreviewView viewFinder;

    private ActivityScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull BannerLayoutBinding bannerContainerInclude, @NonNull ImageView flashIcon,
            @NonNull ImageView ivCapture, @NonNull TextView ivFlipCamera,
            @NonNull TextView ivImportImage, @NonNull LinearLayout progressBar,
            @NonNull SpinnerLayoutBinding spinnerLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvToolbarTitle, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerContainerInclude = bannerContainerInclude;
        this.flashIcon = flashIcon;
        this.ivCapture = ivCapture;
        this.ivFlipCamera = ivFlipCamera;
        this.ivImportImage = ivImportImage;
        this.progressBar = progressBar;
        this.spinnerLayout = spinnerLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, leaving the caller to place the root, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies the root's layout parameters; attaching happens below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        // The view is added only after inflating, so a tree that later fails in bind has already
        // been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this labeled block with id holding the value that failed;
        // the order below decides which missing id is reported when several are absent.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bannerContainerInclude;
            View bannerContainerInclude = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerInclude == null) {
                break missingId;
            }
            // The banner include passes the same null check as other views before its nested bind,
            // so a missing include is reported by this method with its own id.
            BannerLayoutBinding binding_bannerContainerInclude = BannerLayoutBinding
                    .bind(bannerContainerInclude);

            id = R.id.flashIcon;
            ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = R.id.ivCapture;
            ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivCapture == null) {
                break missingId;
            }

            id = R.id.ivFlipCamera;
            TextView ivFlipCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivFlipCamera == null) {
                break missingId;
            }

            id = R.id.ivImportImage;
            TextView ivImportImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImportImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.spinnerLayout;
            View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout == null) {
                break missingId;
            }
            // Both includes are wrapped as soon as they are found, so if a later id is missing,
            // the work done here is thrown away along with the exception.
            SpinnerLayoutBinding binding_spinnerLayout = SpinnerLayoutBinding.bind(spinnerLayout);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityScannerBinding((ConstraintLayout) rootView, backBtn,
                    binding_bannerContainerInclude, flashIcon, ivCapture, ivFlipCamera,
                    ivImportImage, progressBar, binding_spinnerLayout,
                    toolbar, tvToolbarTitle, viewFinder);
        }
        // The failed numeric id is turned into its full resource name so the message below names
        // the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
