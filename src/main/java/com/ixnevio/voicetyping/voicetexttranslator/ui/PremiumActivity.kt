/*
 * Shows a subscription screen with weekly, monthly and yearly plans, fills their prices from the
 * view model's SKU list and starts a purchase for the chosen plan. onCreate wires the price
 * observer, back handling, plan selectors, click listeners and an optional ad load, in that order.
 * The selected plan lives in currentSelectedPlan: selectPlan writes it, and the purchase and price
 * display code read it. The three price strings stay empty until the observer fills them, and
 * until then fixed fallback text is shown. Leaving by back or the close icon goes through
 * startNextActivity, which picks an ad or exit path from the launching intent's extras.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.ads.getOnResumeInterstitialId
import com.ixnevio.voicetyping.voicetexttranslator.ads.OpenApps
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityPremiumBinding
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {

    /**
     * Assigned in onCreate before any setup method runs, so every listener and observer can use
     * it. Reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityPremiumBinding
    private val premiumViewModel: ViewModelPremium by viewModels()
    /**
     * An empty string means the price has not arrived yet. updateCardContent and
     * updatePriceDisplayForCurrentPlan both test isNotEmpty before using these fields.
     */
    private var weeklyPrice: String = ""
    private var monthlyPrice: String = ""
    private var yearlyPrice: String = ""

    /**
     * Defaults to MONTHLY, matching the initial selectPlan call at the end of
     * setupSegmentSelectors. handleSubscriptionPurchase reads it to choose the SKU.
     */
    private var currentSelectedPlan: SubscriptionPlan = SubscriptionPlan.MONTHLY

    /**
     * displayName feeds the card title and the renewal text, where it is lowercased, so MONTHLY
     * gives "every monthly".
     */
    enum class SubscriptionPlan(val displayName: String, val skuSuffix: String) {
        WEEKLY("Weekly", "weekly"),
        MONTHLY("Monthly", "monthly"),
        YEARLY("Yearly", "yearly")
    }

    companion object {
        private const val TAG = "PremiumActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: Started Premium Activity")
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding is created before setupObserver because the observer may fire at once and write
        // into the views. setupSegmentSelectors runs after it so its first card render can already
        // use any loaded price.
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)
        // This is the runtime class name, so the logged source is the activity itself, not the
        // screen that opened it.
        val source = javaClass.simpleName
        FirebaseEventLogger.logEvent("Premium_Screen_View", mapOf("source" to source))
        setupObserver()
        handleBackPress()
        setupSegmentSelectors()
        setupClickListeners()
        loadInterstitialAdIfNeeded()
    }

    // The remote config holds the weekly key; monthly and yearly keys are derived from it.
    private fun getSubscriptionKeyForPlan(plan: SubscriptionPlan): String {
        val baseKey = remoteConfig.subscriptionKeys.key

        // For example, a base key "app_weeklysub" becomes "app_monthlysub" or "app_yearlysub",
        // while a base key "pro" becomes "pro_monthly" or "pro_yearly". replace swaps every
        // occurrence of the substring.
        return when (plan) {
            SubscriptionPlan.WEEKLY -> baseKey
            SubscriptionPlan.MONTHLY -> {
                if (baseKey.contains("weeklysub")) {
                    baseKey.replace("weeklysub", "monthlysub")
                } else {
                    baseKey + "_monthly"
                }
            }

            SubscriptionPlan.YEARLY -> {
                if (baseKey.contains("weeklysub")) {
                    baseKey.replace("weeklysub", "yearlysub")
                } else {
                    baseKey + "_yearly"
                }
            }
        }
    }

    private fun handleBackPress() {
        // The callback is registered as enabled, so system back never finishes the activity
        // directly. It takes the same path as the close icon.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startNextActivity()
                }
            },
        )
    }

    private fun handleSubscriptionPurchase() {
        // planName is used only as an analytics parameter; the SKU comes from
        // getSubscriptionKeyForPlan.
        val planName = when (currentSelectedPlan) {
            SubscriptionPlan.WEEKLY -> "Weekly subscription"
            SubscriptionPlan.MONTHLY -> "Monthly subscription"
            SubscriptionPlan.YEARLY -> "Yearly subscription"
        }

        FirebaseEventLogger.logEvent(
            "subscription_purchase_attempt",
            mapOf("plan" to planName)
        )

        val subscriptionKey = getSubscriptionKeyForPlan(currentSelectedPlan)
        // A null result means no loaded SKU matches the derived key. In that case the user gets a
        // toast and a failure event, and no purchase starts.
        val skuDetails = premiumViewModel.getBySkuId(subscriptionKey)

        if (skuDetails != null) {
            premiumViewModel.makePurchase(this, skuDetails)
        } else {
            showToast("Subscription plan not available")
            FirebaseEventLogger.logEvent(
                "subscription_purchase_failed",
                mapOf("plan" to planName, "reason" to "sku_not_found")
            )
        }
    }

    private fun handleSuccessfulPurchase() {
        // The purchased flag is stored first, then OpenApps is updated, then HomeActivity opens.
        // finish removes this screen so back does not return to it.
        SharedPreferenceData.putBoolean(this, true)
        OpenApps.getInstance(application as SpeakApp).setPurchaseStatus(true)
        showToast("Successfully Purchased")
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun loadInterstitialAdIfNeeded() {
        // The && chain stops at the first false term. The ad loads only when the user is not
        // subscribed, is online, has an interstitial config other than 0 and has subsciptionresume
        // exactly 1. For example, interstitial 2 with subsciptionresume 0 skips the load.
        val shouldLoad = !isSubscribed() &&
                isInternetConnected() &&
                (remoteConfig.interstitial.value != 0) &&
                (remoteConfig.subsciptionresume.value == 1)

        FirebaseEventLogger.logEvent(
            "check_premiuminterad_condition",
            mapOf(
                "is_subscribed" to isSubscribed().toString(),
                "internet_connected" to isInternetConnected().toString(),
                "interstitial_config" to remoteConfig.interstitial.value.toString(),
                "resume_config" to remoteConfig.subsciptionresume.value.toString(),
                "should_load_ad" to shouldLoad.toString()
            )
        )

        if (shouldLoad) {
            FirebaseEventLogger.logEvent("interstitial_ad_requested_on_resume", null)
            // This only loads the ad. It is shown later in the outside-app branch of
            // startNextActivity.
            interAd.loadInterstitialAd(this, getOnResumeInterstitialId())
        }
    }

    private fun setupClickListeners() {
        // Each link opens through ACTION_VIEW, so whichever app handles the URI opens the page.
        binding.tvCancelAnyTime.setOnClickListener {
            Log.d(TAG, "tvCancelAnyTime clicked")
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://support.google.com/googleplay/answer/7018481?hl=en&amp;co=GENIE.Platform%3DAndroid".toUri(),
            )
            startActivity(intent)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            Log.d(TAG, "tvPrivacyPolicy clicked")
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://studio.example/privacy-policy.html".toUri(),
            )
            startActivity(intent)
        }
        binding.tvTermsConditions.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://studio.example/terms-conditions.html".toUri(),
            )
            startActivity(Intent(intent))
        }
        binding.btnContinue.setOnClickListener {
            handleSubscriptionPurchase()
        }
        binding.imgCross.setOnClickListener {
            startNextActivity()
        }
    }

    private fun setupObserver() {
        // The observer is tied to this activity's lifecycle and runs on every emitted list. Each
        // SKU is matched by substring in the order weeklysub, monthlysub, yearlysub. A SKU
        // matching none changes no price, and a later match overwrites an earlier price for the
        // same plan.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this, Observer { list ->
            list.forEach { item ->
                when {
                    item.sku.contains("weeklysub") -> {
                        weeklyPrice = "${item.price}"
                    }

                    item.sku.contains("monthlysub") -> {
                        monthlyPrice = "${item.price}"
                    }

                    item.sku.contains("yearlysub") -> {
                        yearlyPrice = "${item.price}"
                    }
                }

                // Called after every item, so the card can update as each price arrives. It
                // changes text only when the selected plan's price is non-empty.
                updatePriceDisplayForCurrentPlan()

                // Any item with canPurchase false is treated as an owned subscription, and the
                // success path runs from inside the loop.
                if (!item.canPurchase) {
                    handleSuccessfulPurchase()
                }
            }
        })
    }

    private fun setupSegmentSelectors() {
        // These are a drawable resource, a color resource and two color ints, passed unchanged
        // into every selectPlan call.
        val selectedBackground = R.drawable.bg_segment_selected
        val selectedTextColor = android.graphics.Color.BLACK
        val unselectedBackground = android.R.color.transparent
        val unselectedTextColor = android.graphics.Color.WHITE

        binding.weeklyOption.setOnClickListener {
            selectPlan(
                this,
                selectedBackground,
                selectedTextColor,
                unselectedBackground,
                unselectedTextColor,
                binding.weeklyOption,
                SubscriptionPlan.WEEKLY
            )
            FirebaseEventLogger.logEvent("weekly_selected", mapOf("plan" to "weekly"))
        }

        binding.monthlyOption.setOnClickListener {
            selectPlan(
                this,
                selectedBackground,
                selectedTextColor,
                unselectedBackground,
                unselectedTextColor,
                binding.monthlyOption,
                SubscriptionPlan.MONTHLY
            )
            FirebaseEventLogger.logEvent("monthly_selected", mapOf("plan" to "monthly"))
        }

        binding.yearlyOption.setOnClickListener {
            selectPlan(
                this,
                selectedBackground,
                selectedTextColor,
                unselectedBackground,
                unselectedTextColor,
                binding.yearlyOption,
                SubscriptionPlan.YEARLY
            )
            FirebaseEventLogger.logEvent("yearly_option_selected", mapOf("plan" to "yearly"))
        }
        // Marks monthly as selected when the screen opens. Unlike the click handlers, it logs no
        // selection event.
        selectPlan(
            this,
            selectedBackground,
            selectedTextColor,
            unselectedBackground,
            unselectedTextColor,
            binding.monthlyOption,
            SubscriptionPlan.MONTHLY
        )
    }

    /**
     * Every option is reset to the unselected style first, so exactly one option looks selected
     * whatever was selected before. The activity argument is always this activity at each call
     * site.
     */
    private fun selectPlan(
        activity: PremiumActivity,
        selectedBackground: Int,
        selectedTextColor: Int,
        unselectedBackground: Int,
        unselectedTextColor: Int,
        selectedOption: TextView,
        plan: SubscriptionPlan
    ) {
        val allOptions = listOf(
            activity.binding.weeklyOption,
            activity.binding.monthlyOption,
            activity.binding.yearlyOption
        )

        allOptions.forEach { option ->
            option.setBackgroundResource(unselectedBackground)
            option.setTextColor(unselectedTextColor)
        }

        selectedOption.setBackgroundResource(selectedBackground)
        selectedOption.setTextColor(selectedTextColor)

        activity.currentSelectedPlan = plan
        updateCardContent(activity, plan)
    }

    private fun updateCardContent(activity: PremiumActivity, plan: SubscriptionPlan) {
        // A loaded price puts the bare price in priceText and price plus period in tvPricetext, so
        // "₹99" gives "₹99" and "₹99/month". The fallback pair uses the same text for both views.
        val (price, period) = when (plan) {
            SubscriptionPlan.WEEKLY -> {
                if (activity.weeklyPrice.isNotEmpty()) {
                    Pair(activity.weeklyPrice, "${activity.weeklyPrice}/week")
                } else {
                    Pair("Rs 350/week", "Rs 350/week")
                }
            }

            SubscriptionPlan.MONTHLY -> {
                if (activity.monthlyPrice.isNotEmpty()) {
                    Pair(activity.monthlyPrice, "${activity.monthlyPrice}/month")
                } else {
                    Pair("Rs 1220/month", "Rs 1220/month")
                }
            }

            SubscriptionPlan.YEARLY -> {
                if (activity.yearlyPrice.isNotEmpty()) {
                    Pair(activity.yearlyPrice, "${activity.yearlyPrice}/year")
                } else {
                    Pair("Rs 2040/year", "Rs 2040/year")
                }
            }
        }

        activity.binding.subText.text = plan.displayName
        // The text depends on displayName, so renaming a plan also changes this sentence.
        activity.binding.descriptionText.text = "Automatically renew\nevery ${plan.displayName.lowercase()}"
        activity.binding.priceText.text = price
        activity.binding.tvPricetext.text = period
    }

    private fun startNextActivity() {
        // isFromOutSideApp is checked first and wins when both extras are true. The outside-app
        // path shows the on-resume interstitial and finishes in its callback. The splash path
        // opens HomeActivity after its interstitial. With neither extra, the activity just
        // finishes.
        if (intent.getBooleanExtra("isFromOutSideApp", false)) {
            FirebaseEventLogger.logEvent(
                "start_next_activity",
                mapOf("source" to "OutSideApp")
            )

            FirebaseEventLogger.logEvent("show_interstitial_ad", mapOf("ad_type" to "on_resume"))
            interAd.showOnResumeInterstitialAd(this) {
                FirebaseEventLogger.logEvent("interstitial_closed_outside_app", null)
                finish()
            }

        } else if (intent.getBooleanExtra(
                "isFromSplash",
                false
            )
        ) {
            FirebaseEventLogger.logEvent(
                "show_premiuminter_ad",
                mapOf("ad_type" to "splash")
            )

            interAd.showSplashInterstitialAd(this) {
                FirebaseEventLogger.logEvent("splash_interstitial_closed", null)
                startActivity(Intent(this, HomeActivity::class.java))
            }
        } else {
            FirebaseEventLogger.logEvent(
                "start_next_activity",
                mapOf("source" to "Default/BackPressed")
            )
            finish()
        }
    }

    /**
     * Runs on each observer item. If the selected plan's price is still empty, the current text is
     * left unchanged. Otherwise both views get the suffixed form, for example "₹99/month", and an
     * event is logged.
     */
    private fun updatePriceDisplayForCurrentPlan() {
        val price = when (currentSelectedPlan) {
            SubscriptionPlan.WEEKLY -> weeklyPrice
            SubscriptionPlan.MONTHLY -> monthlyPrice
            SubscriptionPlan.YEARLY -> yearlyPrice
        }

        if (price.isNotEmpty()) {
            val period = when (currentSelectedPlan) {
                SubscriptionPlan.WEEKLY -> "week"
                SubscriptionPlan.MONTHLY -> "month"
                SubscriptionPlan.YEARLY -> "year"
            }

            val displayPrice = "$price/$period"

            FirebaseEventLogger.logEvent(
                "price_display_updated",
                mapOf("plan" to currentSelectedPlan.name.lowercase(), "price" to displayPrice)
            )

            binding.priceText.text = displayPrice
            binding.tvPricetext.text = displayPrice
        }
    }
}
