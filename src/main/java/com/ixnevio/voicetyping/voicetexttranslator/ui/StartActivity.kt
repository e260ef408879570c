/*
 * Runs the splash screen: it notes whether the launch carried a notification "title" extra, starts
 * watching purchase details to store subscription status, registers a set of activity classes with
 * the shared OpenApps instance, then asks UMP for consent. The consent callbacks, on success or
 * failure, hand off to handlePostConsentFlow, which either loads remote config and maybe a splash
 * interstitial, or just waits three seconds. Each branch coded here ends by calling
 * navigateToNextScreen, which picks the next activity from stored language and onboarding values
 * and finishes this one. consentInformation is assigned in getConsentForm and read by
 * shouldShowAds, and an AtomicBoolean keeps the Mobile Ads SDK from being initialized twice.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.ads.OpenApps
import com.ixnevio.voicetyping.voicetexttranslator.ads.getSplashInterstitialId
import com.ixnevio.voicetyping.voicetexttranslator.config.RemoteConfigData
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityMainBinding
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.afterDelay
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt fills prefs during onCreate, inside the generated base class, so prefs may only be used
 * from super.onCreate onward; every use below is reached from onCreate after that call.
 */
@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    var isMonthlySubscriber = false
    var isYearlySubscriber = false
    var isWeeklySubscriber = false
    private val premiumViewModel: ViewModelPremium by viewModels()
    /**
     * Both the form-shown and no-form consent branches can reach initializeMobileAdsSdk, so this
     * flag turns every call after the first into a no-op.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Left unassigned until getConsentForm runs; shouldShowAds checks isInitialized before reading
     * it so an early call answers false instead of throwing.
     */
    private lateinit var consentInformation: ConsentInformation
    var timerCount: CountDownTimer? = null
    /**
     * When true it takes priority over every other navigation rule, so a notification launch
     * always opens NotificationActivity.
     */
    private var fromNotification = false

    @Inject
    lateinit var prefs: PrefStore

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)
        FirebaseEventLogger.logEvent(
            "Splash_Screen_View ", mapOf("source" to "Start Activity")
        )
        //=================notification=============
        fromNotification = intent?.getStringExtra("title") != null
        //============================================
        initPremium()
        // Runs before the consent request so the activity classes are registered while the
        // asynchronous consent and ad steps are still pending.
        enableSubscriptionStrategy()
        // Starts the asynchronous chain; onCreate returns right away and navigation happens later
        // from callbacks.
        getConsentForm()

    }

    /**
     * Collects five activity classes and passes them, with PremiumActivity and a true flag, to the
     * single OpenApps instance taken from the application.
     */
    private fun enableSubscriptionStrategy() {
        val activitiesToAttach = arrayListOf<Class<out Activity>>()
        activitiesToAttach.apply {
            add(LanguagesActivity::class.java)
            add(PermissionActivity::class.java)
            add(PremiumActivity::class.java)
            add(StartActivity::class.java)
            add(OnboardingActivity::class.java)
        }
        // The cast throws ClassCastException if the application object is not a SpeakApp.
        OpenApps.getInstance(application as SpeakApp)
            .enableActivityAfterBackground(true, PremiumActivity::class.java, activitiesToAttach)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    /**
     * Only a splashInterstitial value of exactly 1 loads the ad; any other value, for example 0 or
     * 2, falls through to the fixed three-second delay.
     */
    private fun fetchRemoteAndLoadAds() {
        RemoteConfigData.loadRemoteConfig(this@StartActivity) { remote ->

            if (remote.splashInterstitial.value == 1) {
                loadAndShowInterstitialAd()

            } else {
                // If splash interstitial not enabled, show splash logo for minimum duration then navigate
                afterDelay(3000) {
                    navigateToNextScreen()
                }
            }
        }
    }

    /**
     * Requests and shows Google UMP consent form if required.
     * For first-time users or regions requiring consent, shows the consent form.
     * For users who already gave consent, proceeds normally without showing form.
     * Initializes Mobile Ads SDK after successful consent.
     */
    private fun getConsentForm() {
        android.util.Log.d("ConsentForm", "Initializing consent form...")
        android.util.Log.d("ConsentForm", "App is in RELEASE mode")

        // Marks this consent request as not coming from a user under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Must be assigned before handlePostConsentFlow runs, since shouldShowAds reads it there.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        android.util.Log.d("ConsentForm", "Requesting consent info update...")
        
        // Exactly one of the two callbacks below runs, and each path inside it calls
        // handlePostConsentFlow once.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                android.util.Log.d("ConsentForm", "Consent info update successful")
                android.util.Log.d("ConsentForm", "isConsentFormAvailable: ${consentInformation.isConsentFormAvailable}")
                android.util.Log.d("ConsentForm", "canRequestAds: ${consentInformation.canRequestAds()}")
                
                // Check if consent form is available and load it
                if (consentInformation.isConsentFormAvailable) {
                    android.util.Log.d("ConsentForm", "Loading and showing consent form if required...")
                    // The callback gets a null error both when the form was shown and dismissed
                    // and when no form was needed, so the code checks canRequestAds afterwards
                    // rather than relying on the error value.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this
                    ) { formError ->
                        if (formError != null) {
                            android.util.Log.e("ConsentForm", "Consent form error: ${formError.errorCode} - ${formError.message}")
                        } else {
                            android.util.Log.d("ConsentForm", "Consent form shown successfully or not needed")
                        }
                        
                        // After consent form, check if ads can be requested
                        if (consentInformation.canRequestAds()) {
                            android.util.Log.d("ConsentForm", "Consent obtained - initializing Mobile Ads SDK")
                            initializeMobileAdsSdk()
                        } else {
                            android.util.Log.d("ConsentForm", "Consent not given - skipping ad initialization")
                        }
                        
                        // Proceed to main flow
                        handlePostConsentFlow()
                    }
                } else {
                    android.util.Log.d("ConsentForm", "Consent form not available")
                    // Check if ads can be requested without showing form
                    if (consentInformation.canRequestAds()) {
                        android.util.Log.d("ConsentForm", "Consent already obtained - initializing Mobile Ads SDK")
                        initializeMobileAdsSdk()
                    } else {
                        android.util.Log.d("ConsentForm", "Consent not required or not granted - skipping ad initialization")
                    }
                    
                    // Proceed to main flow
                    handlePostConsentFlow()
                }
            },
            { requestError ->
                android.util.Log.e("ConsentForm", "Consent request failed: ${requestError.errorCode} - ${requestError.message}")
                // Even if consent fails, proceed to main flow
                android.util.Log.d("ConsentForm", "Proceeding with post-consent flow despite failure")
                // consentInformation is already assigned at this point, so shouldShowAds still
                // consults canRequestAds instead of stopping at the isInitialized guard.
                handlePostConsentFlow()
            }
        )
    }
    
    /**
     * Handles the flow after consent is obtained or determined to be not needed.
     * Continues with remote config loading and ad display.
     */
    private fun handlePostConsentFlow() {
        // Check if we should show ads (not subscribed, internet available and consent allows ads)
        if (shouldShowAds()) {

            // Whether an interstitial is loaded is decided later from remote config, inside
            // fetchRemoteAndLoadAds.
            fetchRemoteAndLoadAds()
        } else {
            // Subscribed, offline or no-consent users get the same three-second splash before
            // navigation.
            afterDelay(3000) {
                navigateToNextScreen()
            }
        }
    }

    /**
     * For each list the LiveData emits, only models whose sku is one of the five listed are
     * checked; others are skipped by continue. Each purchasable match writes false, and the first
     * match that cannot be purchased writes true and stops the loop. Example: weekly purchasable,
     * then monthly not purchasable gives false then true; in reverse order it gives true and the
     * loop ends, so the later model cannot overwrite it.
     */
    private fun initPremium() {
        val subSkuDetailsModelListLiveData = premiumViewModel.subSkuDetailsModelListLiveData
        subSkuDetailsModelListLiveData.observe(this@StartActivity) { subSkuDetailsModelList ->
            for (model in subSkuDetailsModelList) {
                when (model.sku) {
                    "sku_weekly_sub_speakandtranslate" ->{

                    }
                    "sku_weekly_sub_speakandtranslate2" ->{

                    }
                    "sku_monthlysub_removeads_ixnevio" -> {

                    }
                    "sku_yearlysub_removeads_ixnevio" -> {

                    }
                    "sku_weeklysub_removeads_ixnevio" -> {

                    }
                    else -> continue
                }
                // The same status goes to both SharedPreferenceData and OpenApps so the two stores
                // agree.
                if (!model.canPurchase) {
                    SharedPreferenceData.putBoolean(this@StartActivity, true)
                    OpenApps.getInstance(application as SpeakApp)
                        .setPurchaseStatus(true)
                    break
                } else {
                    SharedPreferenceData.putBoolean(this@StartActivity, false)
                    OpenApps.getInstance(application as SpeakApp)
                        .setPurchaseStatus(false)
                }
            }
        }

    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and goes on to
        // initialize.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this)

    }

    private fun loadAndShowInterstitialAd() {
        interAd.loadInterstitialAd(
            this,
            getSplashInterstitialId(),
            onAdLoad = {
                FirebaseEventLogger.logEvent("interstitial_loaded_splash", null)
                prefs.getOnboardingDone {
                    // Only an explicit true counts as onboarding done here; null takes the branch
                    // that shows the ad at once.
                    if (it == true) {
                        prefs.getSelectedLanguage {
                            // A user who is unsubscribed, online and has a non-empty language
                            // skips the loaded ad; anyone else waits three seconds and then sees
                            // the ad.
                            if (!isSubscribed() && isInternetConnected() && it != null && it.isNotEmpty()) {
                                FirebaseEventLogger.logEvent("skip_ad_navigate_next", null)
                                navigateToNextScreen()
                            } else {
                                afterDelay(3000) {
                                    FirebaseEventLogger.logEvent(
                                        "show_splash_interad",
                                        null
                                    )
                                    // Navigation waits until the ad reports it was closed.
                                    interAd.showSplashInterstitialAd(this@StartActivity) {
                                        FirebaseEventLogger.logEvent("splash_interad_closed", null)
                                        navigateToNextScreen()
                                    }
                                }
                            }
                        }
                    } else {
                        // Users who have not finished onboarding see the ad right away, with no
                        // extra delay.
                        FirebaseEventLogger.logEvent("onboarding_not_done_show_ad", null)
                        interAd.showSplashInterstitialAd(this@StartActivity) {
                            FirebaseEventLogger.logEvent("splash_ad_closed", null)
                            navigateToNextScreen()
                        }
                    }
                }
            },
            onAdFailedToLoad = {
                FirebaseEventLogger.logEvent("intersplash_failed_to_load", null)
                afterDelay(3000) {
                    // A failed load still goes on to the next screen, after the same three-second
                    // splash.
                    navigateToNextScreen()
                }
            }
        )
    }

    /**
     * Checks run in priority order: notification launch, then missing language, then a non-empty
     * language, where onboarding and subscription decide between Onboarding, Premium and Home.
     */
    private fun navigateToNextScreen() {
        prefs.getSelectedLanguage { language ->
            when {

                fromNotification -> {

                    FirebaseEventLogger.logEvent("navigation_decision", mapOf("destination" to "NotificationActivity"))
                    val intent = Intent(this, NotificationActivity::class.java)
                    startActivity(intent)
                }



                // A null language means none was chosen yet; the isFromSplash extra tells
                // LanguagesActivity where the user came from.
                language == null -> {
                    FirebaseEventLogger.logEvent("navigation_decision", mapOf("destination" to "LanguagesActivity", "reason" to "lang_null"))
                    val intent = Intent(this, LanguagesActivity::class.java)
                    intent.putExtra("isFromSplash", true)
                    startActivity(intent)


                }

                language.isNotEmpty() -> {
                    prefs.getOnboardingDone { onboardingDone ->
                        when {
                            // Compares with false on purpose, so a null onboarding value falls
                            // through to the subscription check instead of reopening onboarding.
                            onboardingDone == false -> {
                                FirebaseEventLogger.logEvent("navigation_decision", mapOf("destination" to "OnboardingActivity", "reason" to "onboarding_not_done"))
                                val intent = Intent(this, OnboardingActivity::class.java)
                                startActivity(intent)
                            }
                            // Unsubscribed users see the premium screen only when online; offline
                            // they go straight to HomeActivity.
                            !isSubscribed() && isInternetConnected() -> {
                                FirebaseEventLogger.logEvent("navigation_decision", mapOf("destination" to "PremiumActivity", "reason" to "not_subscribed"))
                                val intent = Intent(this, PremiumActivity::class.java)
                                intent.putExtra("isFromSplash", true)
                                startActivity(intent)
                            }
                            else -> {
                                FirebaseEventLogger.logEvent("navigation_decision", mapOf("destination" to "HomeActivity", "reason" to "subscribed_or_offline"))
                                val intent = Intent(this, HomeActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
            // Runs once the when has finished, whichever branch matched; a non-null empty language
            // matches no branch, so the activity closes without starting another.
            finish()
        }
    }

    /**
     * All three conditions must hold. For example, being offline gives false even with consent
     * granted, and consent is never read before getConsentForm has assigned it.
     */
    private fun shouldShowAds(): Boolean {
        // Ads only when online, not subscribed and consent allows ad requests
        return isInternetConnected() && !isSubscribed() &&
                (::consentInformation.isInitialized && consentInformation.canRequestAds())
    }
}
