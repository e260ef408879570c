/*
 * Shows the launch screen with a progress bar, then after 6000 ms swaps the bar for a Get Started
 * button that opens MainActivity. Non-subscribers see a big native ad in the meantime. An observer
 * on the billing view model records whether the monthly remove-ads subscription is owned. The
 * button records whether the launch intent carried a notification title and sets isFromSplash for
 * Subscription2Activity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.SkuDetailsModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer

class SplashScreenActivity :
    BaseActivity() {
    /**
     * Delay in milliseconds before Get Started is shown.
     */
    private val SPLASH_TIME_OUT = 6000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_v2)

        //setupobserver
        setupObserver()

        // Show native ad if user didn't purchase the subscription
        if (!isSubscribed()) {
            val adContainer: FrameLayout = findViewById(R.id.adFrameContainerBig)
            val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_view_container)
            val adCardViewBigParent: CardView = findViewById(R.id.adCardViewBigParent)
            loadNativeAdWithShimmer(
                adContainer,
                R.layout.native_ad_view_big,
                shimmerContainer,
                adCardViewBigParent,
                true
            )
        } else {
            val adCardViewBigParent: CardView = findViewById(R.id.adCardViewBigParent)
            adCardViewBigParent.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.getStarted).setOnClickListener {
            // Subscription2Activity reads and resets this flag, so its interstitial shows once
            // after leaving the splash.
            isFromSplash = true

            // Extras with a "title" string store "Notification" as true. With no extras, or with
            // no title, the inner let yields null and the run block stores false.
            val bundle = intent.extras
            bundle?.let {
                it.getString("title")?.let {
                    Log.d("NotificationData", "1 $it")
                    (application as SpeakApp).prefs.saveBoolean("Notification", true)
                }
            } ?: run {
                Log.d("NotificationData", "2")
                (application as SpeakApp).prefs.saveBoolean("Notification", false)
            }
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Finished so that pressing back from MainActivity does not return here.
            finish()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<ImageView>(R.id.getStarted).visibility = View.VISIBLE
        }, SPLASH_TIME_OUT.toLong())
    }

    companion object {
        /**
         * Process-wide flag shared through the companion object; it stays true until
         * Subscription2Activity clears it.
         */
        var isFromSplash = false
    }

    private fun setupObserver() {
        //If user purchased subscription then put in shaprefdata so later on we can use it
        billingViewModel.subSkuDetailsModelListLiveData.observe(this) {
            // Only the monthly remove-ads SKU matters: canPurchase false is taken as already owned
            // and stored as true, otherwise false is stored.
            for (skuDetail in it) {
                val augmentedSkuDetails = skuDetail as SkuDetailsModel
                if (augmentedSkuDetails.sku == "sku_monthlysub_removeads_ixnevio") {
                    if (!augmentedSkuDetails.canPurchase) {
                        SharedPreferenceData.putBoolean(this, true)
                    } else {
                        SharedPreferenceData.putBoolean(this, false)
                    }
                }
            }
        }
    }
}
