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
import com.ixnevio.voicetyping.voicetexttranslator.ads.isAlreadyPurchased
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityNotificationBinding
import com.ixnevio.voicetyping.voicetexttranslator.notification.Constants
import com.ixnevio.voicetyping.voicetexttranslator.notification.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.util.copyText
import com.ixnevio.voicetyping.voicetexttranslator.util.shareText
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.SpeakText
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer

class NotificationActivity : AppCompatActivity(), View.OnClickListener {
    private var speak: SpeakText? = null
    private var strNotificationTitle: String = ""
    private var strNotificationBody: String = ""
    private lateinit var binding: ActivityNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!isAlreadyPurchased(this)) {
            val adContainer: FrameLayout = findViewById(R.id.adFrameContainerBig)
            val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_view_container)
            val adCardViewBigParent: CardView = findViewById(R.id.adCardViewBigParent)
            val adId = getString(R.string.admob_native_ad_notification)
            loadNativeAdWithShimmer(
                this,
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
        //<--------------Initiliazing Views------------>
        initViews()
    }

    private fun initViews() {
        // Detail views are shown unless title and body both still equal the fallbacks from
        // getNotificationData. Keep these strings in step with those defaults.
        if (strNotificationTitle != "First Notification" || strNotificationBody != "How are you.") {
            binding.txtBody.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.VISIBLE
            binding.optionLayout.visibility = View.VISIBLE
            binding.btnTranslate.visibility = View.VISIBLE
            binding.tvNoNotification.visibility = View.GONE
        }
        // Lets a long body scroll inside its own view.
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
     * Title and body come from preferences under the same keys later passed to MainActivity as
     * extras. The fallbacks mark that no real notification was stored.
     */
    private fun getNotificationData() {
        strNotificationTitle = SharedPreferenceData.getString(
            this,
            "NotificationTitle",
            "First Notification"
        )
        strNotificationBody =
            SharedPreferenceData.getString(this, "NotificationBody", "How are you.")
        Log.e("NotificationData", "$strNotificationTitle - $strNotificationBody")
    }

    /**
     * Speak, copy and share lock their buttons for 1500 ms, and translate locks only itself, so
     * repeated taps can't stack actions.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgSpeak -> {
                disableAllViews()
                val str = binding.txtBody.text.toString()
                if (str.isNotEmpty()) {
                    // The body alone is spoken, always with "en".
                    speak?.speak(str, "en")
                }
            }

            R.id.imgCopy -> {
                disableAllViews()
                val strTitle = binding.txtTitle.text.toString()
                val str = binding.txtBody.text.toString()
                // Copy and share need both title and body to be non-empty. The text is joined as
                // "title \n body", e.g. "Hi" and "There" give "Hi \n There", with a space on each
                // side of the newline.
                if (strTitle.isNotEmpty() && str.isNotEmpty()) {
                    copyText(
                        this,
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
                        this,
                        "$strTitle \n $str"
                    )
                }
            }

            R.id.btnTranslate -> {
                disableTranslateBtn()
                val strTitle = binding.txtTitle.text.toString()
                val str = binding.txtBody.text.toString()
                if (strTitle.isNotEmpty() && str.isNotEmpty()) {
                    //mark the launch of MainActivity as coming from a notification
                    Constants.setFromNotification(true)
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
     * Speech stops first so a new action doesn't overlap the current playback.
     */
    private fun disableAllViews() {
        stopSpeaking()
        binding.imgSpeak.isEnabled = false
        binding.imgCopy.isEnabled = false
        binding.imgShare.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Re-enables all four controls, including translate, which disableAllViews never
                // disabled.
                enableAllViews()
            },
            1500
        )
    }

    private fun disableTranslateBtn() {
        binding.btnTranslate.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Re-enables every control, not only translate.
                enableAllViews()
            },
            1500
        )
    }

    /**
     * Stops speech when the screen is no longer visible.
     */
    override fun onStop() {
        stopSpeaking()
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the "Notification" flag that SplashScreenActivity sets when launched with a
        // "title" extra.
        SharedPreferenceData.putBoolean(this, "Notification", false)
        stopSpeaking()
        super.onDestroy()
    }

    private fun stopSpeaking() {
        if (speak != null) {
            speak?.stopSpeaking()
        }
    }
}
