/*
 * Shows and sells the monthly remove-ads subscription. On creation it observes the billing view
 * model's SKU list. It shows the price of the matching SKU. When that SKU can no longer be
 * purchased, it saves a true flag and moves to MainActivity. The subscribe button starts a
 * purchase for the same SKU id, and the close button goes to MainActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast

class SubscriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        setupObserver()
        initListeners()
    }

    private fun setupObserver() {
        // observe(this) binds delivery to this activity's lifecycle. The loop reruns for every new
        // list, and also for any list already held when observing starts.
        billingViewModel.subSkuDetailsModelListLiveData.observe(this) { skuDetailsList ->
            for (skuDetails in skuDetailsList) {
                Log.d("Subscription_Event", skuDetails.sku)

                if (skuDetails.sku == "sku_monthlysub_removeads_ixnevio") {
                    findViewById<TextView>(R.id.currecy).text = skuDetails.price

                    // A subscription that can no longer be purchased is already owned
                    if (!skuDetails.canPurchase) {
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
        findViewById<ImageView>(R.id.closeBtnDialog).setOnClickListener {
            gotoAnotherActivity()
        }
        findViewById<ImageView>(R.id.subscribeBtnDialog).setOnClickListener {
            // If getBySkuId finds no SKU for this id, the tap does nothing.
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
