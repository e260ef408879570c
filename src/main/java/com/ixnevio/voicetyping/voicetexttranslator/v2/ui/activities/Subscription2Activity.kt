/*
 * Offers the monthly remove-ads subscription, shows its price from the billing view model and
 * starts the purchase on tap. When the observed SKU reports it can no longer be purchased, the
 * purchase is stored, the task's activities are finished and MainActivity opens.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.util.Log
import android.widget.TextView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivitySubscription2Binding
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.SkuDetailsModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import android.os.Bundle

class Subscription2Activity : BaseActivity() {
    lateinit var binding: ActivitySubscription2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscription2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows the interstitial only on the first entry after the splash button, then clears the
        // flag.
        if(SplashScreenActivity.isFromSplash) {
            (application as SpeakApp).interAd.showInterstitialAd(this)
            SplashScreenActivity.isFromSplash = false
        }
        // Shown until the observer replaces it with the SKU's price.
        binding.currecy.text = " / month"
        setupObserver()
        initListeners()
    }
    private fun setupObserver() {
        billingViewModel.subSkuDetailsModelListLiveData.observe(this) {
            for (skuDetail in it) {
                val augmentedSkuDetails = skuDetail as SkuDetailsModel
                Log.d("Subscription_Event",augmentedSkuDetails.sku)
                if (augmentedSkuDetails.sku == "sku_monthlysub_removeads_ixnevio") {
                    findViewById<TextView>(R.id.currecy).text = augmentedSkuDetails.price
                    // canPurchase false means the subscription is owned; finishAffinity closes
                    // this task's activities before MainActivity is opened.
                    if (!augmentedSkuDetails.canPurchase) {
                        SharedPreferenceData.putBoolean(this, true)
                        showToast("SuccessFully Purchased")
                        finishAffinity()
                       openNextActivity(MainActivity::class.java,true)
                    }
                }
            }
        }
    }
    private fun initListeners() {
        binding.ivCrosss.setOnClickListener {
            finish()
        }
        binding.subscribeView.setOnClickListener {
            // A null result from getBySkuId makes the tap do nothing.
            val skuDetail =
                billingViewModel.getBySkuId("sku_monthlysub_removeads_ixnevio")
            if (skuDetail != null) {
                billingViewModel.makePurchase(this, skuDetail)
            }
        }
    }
}
