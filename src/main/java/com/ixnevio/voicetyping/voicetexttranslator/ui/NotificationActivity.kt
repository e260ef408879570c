/*
 * Shows the one stored notification, or a placeholder when none is stored. onCreate sets up the
 * view and toolbar, then `getNotification` asks `PrefStore` for the notification through a
 * callback. A non-null result fills in the title, body and optional image, sets up the translate,
 * share, copy and delete actions, and shows a collapsible banner. The new-notification flag is
 * cleared after every read. Confirming a delete removes the stored notification and puts the
 * screen back into placeholder mode.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.getCollapsibleBannerId
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityNotificationBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.NotificationModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.delayClickable
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {

    /**
     * Lazy, so inflation waits until `layoutInflater` is usable; `setContentView` in onCreate is
     * the first thing that touches it.
     */
    private val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater) }
    private var loadedNativeAd: NativeAd? = null


    /**
     * Injected by Hilt during `super.onCreate`, so it must not be used before that call.
     */
    @Inject
    lateinit var prefs: PrefStore

    /**
     * The callback's nullable result picks between the content views and the placeholder views.
     */
    private fun getNotification() {
        prefs.getNotification {
            if (it != null) {
                hidePlaceholder()
                setNotification(it)
                showCollapsibleBanner()
            } else {
                showPlaceholder()
            }
            // Runs in both branches, so the new-notification flag is cleared even when nothing is
            // stored.
            prefs.setNewNotification(false)
        }
    }

    /**
     * Exact mirror of `showPlaceholder`; the two always flip the same three views in opposite
     * directions.
     */
    private fun hidePlaceholder() {
        binding.cvPlaceholderImage.visibility = View.GONE
        binding.tvPlaceholder.visibility = View.GONE
        binding.clNotification.visibility = View.VISIBLE
    }

    private fun showPlaceholder() {
        binding.cvPlaceholderImage.visibility = View.VISIBLE
        binding.tvPlaceholder.visibility = View.VISIBLE
        binding.clNotification.visibility = View.GONE
    }

    private fun setNotification(data: NotificationModel) {
        binding.tvNotificationTitle.text = data.title
        binding.tvNotificationBody.text = data.body
        // Lets a long body scroll inside its own TextView instead of stretching the layout.
        binding.tvNotificationBody.movementMethod = ScrollingMovementMethod()

        if (data.image != null) {
            binding.ivNotificationImage.visibility = View.VISIBLE
            // `override(500, 500)` makes Glide decode the image at 500×500 px, whatever size the
            // view is.
            val glideRequest = Glide.with(binding.ivNotificationImage)
                .load(data.image)
                .override(500, 500)
                .into(binding.ivNotificationImage)

            if (glideRequest == null) {
                binding.ivNotificationImage.visibility = View.GONE
            }
        } else {
            binding.ivNotificationImage.visibility = View.GONE
        }

        showNative()

        // Sends title and body joined by a newline, e.g. "Hi\nNew words", as the "text" extra.
        // `FLAG_ACTIVITY_SINGLE_TOP` reuses a HomeActivity already on top of the stack instead of
        // starting another one.
        binding.btnTranslate.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("text", data.title + "\n" + data.body)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.ivDelete.setOnClickListener {
            it.delayClickable()
            showDeleteDialog()
        }

        binding.ivShare.setOnClickListener {
            it.delayClickable()
            shareText(data.title + "\n" + data.body)
        }

        binding.ivCopy.setOnClickListener {
            copyText(data.title + "\n" + data.body)
        }
    }

    /**
     * The native container is hidden so that only the banner fills the ad area. The remote-config
     * value is passed unchanged to the loader.
     */
    private fun showCollapsibleBanner() {
        binding.nativeContainer.visibility = View.GONE
        binding.bannerContainer.visibility = View.VISIBLE
        loadAndShowCollapsibleBanner(
            adContainer = binding.bannerContainer,
            adId = getCollapsibleBannerId(),
            configValue = remoteConfig.notification_collapse_banner.value
        )
    }

    private fun showNative() {
    }

    /**
     * Only the positive button changes anything; the negative button has a null listener and just
     * dismisses the dialog.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete_notification_dialog_title))
            .setMessage(getString(R.string.delete_notification_dialog_text))
            .setPositiveButton(R.string.yes) { _, _ ->
                prefs.deleteNotification()
                showPlaceholder()
                // Needed because `showPlaceholder` leaves `bannerContainer` untouched.
                binding.bannerContainer.visibility = View.GONE // ← hide banner
            }
            .setNegativeButton(R.string.no, null)
            .create()
            .show()
    }

    override fun backPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Called after `setContentView`, so `binding.root` is already attached to the window.
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Called last, so the toolbar and layout exist before the callback starts switching views.
        getNotification()
    }

}
