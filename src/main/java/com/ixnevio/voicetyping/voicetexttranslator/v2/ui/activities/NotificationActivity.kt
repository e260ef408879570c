/*
 * Shows the most recently stored notification's title and body, with buttons to speak, copy, share
 * or translate it, and a large native ad for users who are not subscribed. onCreate picks the ad
 * path, creates the SpeakText helper, then asks the app's prefs for the notification. The prefs
 * callback fills the title and body fields and only then calls initViews, so the text and
 * listeners are set after the data arrives. Tapping an action briefly disables buttons and
 * re-enables them after a 1500 ms main-thread delay. Speech is stopped on stop and destroy, and
 * destroy also clears the saved "Notification" flag.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityNotificationV2Binding
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareText
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.SpeakText
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer

class NotificationActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Text-to-speech helper created in onCreate; stopSpeaking checks it for null before stopping.
     */
    private var speak: SpeakText? = null
    /**
     * Set by getNotificationData's callback, which falls back to "First Notification" and "How are
     * you." when no notification or field is stored; initViews compares against the same pair.
     */
    private var strNotificationTitle: String = ""
    private var strNotificationBody: String = ""
    private lateinit var binding: ActivityNotificationV2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Subscribers get the ad card hidden. Others load the big native ad with the
        // notification-screen unit id, with the shimmer shown while it loads.
        if (!isSubscribed()) {
            val adContainer: FrameLayout = findViewById(R.id.adFrameContainerBig)
            val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_view_container)
            val adCardViewBigParent: CardView = findViewById(R.id.adCardViewBigParent)
            val adId = getString(R.string.admob_native_ad_notification)
            loadNativeAdWithShimmer(
                adContainer,
                R.layout.native_ad_view_big,
                shimmerContainer,
                adCardViewBigParent,
                true,
                adId
            )
        } else {
            val adCardViewBigParent: CardView = findViewById(R.id.adCardViewBigParent)
            adCardViewBigParent.visibility = View.GONE
        }
        speak = SpeakText(this)
        //gets Notification Data
        getNotificationData()
    }

    private fun initViews() {
        // The content views and translate button are made visible when either field differs from
        // the default pair. For example, title "Sale" with body "How are you." still shows them,
        // while both defaults leave the layout's own visibility and the no-notification text as
        // they are.
        if (strNotificationTitle != "First Notification" || strNotificationBody != "How are you.") {
            binding.txtBody.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.VISIBLE
            binding.optionLayout.visibility = View.VISIBLE
            binding.btnTranslate.visibility = View.VISIBLE
            binding.tvNoNotification.visibility = View.GONE
        }
        // Lets long bodies scroll inside the text view.
        binding.txtBody.movementMethod = ScrollingMovementMethod()
        binding.txtTitle.text = strNotificationTitle
        binding.txtBody.text = strNotificationBody
        binding.imgSpeak.setOnClickListener(this)
        binding.imgCopy.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.btnTranslate.setOnClickListener(this)
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Reads the data through the prefs callback, and initViews runs inside it so the views show
     * the loaded values and not the empty initial strings.
     */
    private fun getNotificationData() {
        (application as SpeakApp).prefs.getNotification {
            strNotificationTitle = it?.title ?: "First Notification"
            strNotificationBody = it?.body ?: "How are you."
            Log.e("NotificationData", "$strNotificationTitle - $strNotificationBody")
            //<--------------Initiliazing Views------------>
            initViews()
        }
    }

    override fun onClick(v: View?) {
        // Each action reads its text back from the views, so it uses whatever initViews displayed.
        when (v?.id) {
            // Speaks the body only, with language code "en"; disableAllViews first stops any
            // speech already running.
            R.id.imgSpeak -> {
                disableAllViews()
                val str = binding.txtBody.text.toString()
                if (str.isNotEmpty()) {
                    speak?.speak(str, "en")
                }
            }

            R.id.imgCopy -> {
                disableAllViews()
                val strTitle = binding.txtTitle.text.toString()
                val str = binding.txtBody.text.toString()
                // Copy and share need both title and body to be non-empty, and join them as title,
                // space, newline, space, body.
                if (strTitle.isNotEmpty() && str.isNotEmpty()) {
                    copyText(
                        "$strTitle \n $str"
                    )
                }
            }

            R.id.imgShare -> {
                disableAllViews()
                val strTitle = binding.txtTitle.text.toString()
                val str = binding.txtBody.text.toString()
                if (strTitle.isNotEmpty() && str.isNotEmpty()) {
                    shareText(
                        "$strTitle \n $str"
                    )
                }
            }

            R.id.btnTranslate -> {
                // Only the translate button is disabled here, so the other actions stay usable
                // while the translate screen opens.
                disableTranslateBtn()
                val strTitle = binding.txtTitle.text.toString()
                val str = binding.txtBody.text.toString()
                if (strTitle.isNotEmpty() && str.isNotEmpty()) {
                    // MainActivity receives the texts under the "NotificationTitle" and
                    // "NotificationBody" extras.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("NotificationTitle", strTitle)
                    intent.putExtra("NotificationBody", str)
                    startActivity(intent)
                }
            }
        }
    }

    private fun enableAllViews() {
        binding.imgSpeak.isEnabled = true
        binding.imgCopy.isEnabled = true
        binding.imgShare.isEnabled = true
        binding.btnTranslate.isEnabled = true

    }

    /**
     * Leaves the translate button alone, but the delayed enableAllViews turns all four buttons
     * back on after 1500 ms, which blocks repeated taps during that time.
     */
    private fun disableAllViews() {
        stopSpeaking()
        binding.imgSpeak.isEnabled = false
        binding.imgCopy.isEnabled = false
        binding.imgShare.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                enableAllViews()
            },
            1500
        )
    }

    /**
     * The delayed call re-enables all four buttons, not just the translate button.
     */
    private fun disableTranslateBtn() {
        binding.btnTranslate.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                enableAllViews()
            },
            1500
        )
    }

    override fun onStop() {
        stopSpeaking()
        super.onStop()
    }

    /**
     * Clears the "Notification" flag that the splash screen sets to true when it is launched with
     * a notification title.
     */
    override fun onDestroy() {
        (application as SpeakApp).prefs.saveBoolean("Notification", false)
        stopSpeaking()
        super.onDestroy()
    }

    private fun stopSpeaking() {
        if (speak != null) {
            speak?.stopSpeaking()
        }
    }
}
