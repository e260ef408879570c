package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.util.Log
import android.widget.TextView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.showInterstitial
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivitySubscription2Binding
import com.ixnevio.voicetyping.voicetexttranslator.notification.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.util.showToast
import com.ixnevio.voicetyping.voicetexttranslator.v2.purchase.AugmentedSkuDetails
import android.os.Bundle

class Subscription2Activity : BaseActivity() {
    lateinit var binding: ActivitySubscription2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscription2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is cleared right away so the interstitial appears once per splash launch.
        if(SplashScreenActivity.isFromSplash) {
            showInterstitial(this)
            SplashScreenActivity.isFromSplash = false
        }
        // Placeholder until the subscription price arrives and replaces it.
        binding.currecy.text = " / month"
        setupObserver()
        initListeners()
    }
    private fun setupObserver() {
        billingViewModel.subSkuDetailsListLiveData.observe(this) {
            for (skuDetail in it) {
                val augmentedSkuDetails = skuDetail as AugmentedSkuDetails
                Log.d("Subscription_Event",augmentedSkuDetails.title.toString())
                if (augmentedSkuDetails.sku == "sku_monthlysub_removeads_ixnevio") {
                    findViewById<TextView>(R.id.currecy).text = augmentedSkuDetails.price
                    // This also fires on the first emission if the subscription is already owned.
                    // The user is then sent to MainActivity at once.
                    if (!augmentedSkuDetails.canPurchase) {
                        SharedPreferenceData.putBoolean(this, "KEY_IS_PURCHASED", true)
                        showToast(this,"SuccessFully Purchased")
                        // Clears the whole task before MainActivity opens, so back can't return
                        // here.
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
            val skuDetail =
                billingViewModel.getBySkuId("sku_monthlysub_removeads_ixnevio")
            // Details may not have loaded yet. A tap then does nothing.
            if (skuDetail != null) {
                billingViewModel.makePurchase(this, skuDetail)
            }
        }
    }
}
