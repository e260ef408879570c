package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.notification.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.util.showToast

class SubscriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        setupObserver()
        initListeners()
    }

    private fun setupObserver() {
        billingViewModel.subSkuDetailsListLiveData.observe(this) { skuDetailsList ->
            for (skuDetails in skuDetailsList) {
                Log.d("Subscription_Event", "${skuDetails.title}")

                if (skuDetails.sku == "sku_monthlysub_removeads_ixnevio") {
                    findViewById<TextView>(R.id.currecy).text = skuDetails.price

                    // A subscription that can no longer be purchased is already owned
                    if (!skuDetails.canPurchase) {
                        SharedPreferenceData.putBoolean(this, "KEY_IS_PURCHASED", true)
                        showToast(this@SubscriptionActivity, "SuccessFully Purchased")
                        finishAffinity()
                        openNextActivity(MainActivity::class.java,true)
                    }
                }
            }
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.closeBtnDialog).setOnClickListener {
            gotoAnotherActivity()
        }
        findViewById<ImageView>(R.id.subscribeBtnDialog).setOnClickListener {
            billingViewModel.getBySkuId("sku_monthlysub_removeads_ixnevio")?.let {
                billingViewModel.makePurchase(this, it)
            }
        }
    }


    private fun gotoAnotherActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

}
