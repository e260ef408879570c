/*
 * Shows an app-open ad when the app returns to the foreground, using an ad that fetchAd loaded
 * beforehand. The object registers itself for both per-activity and process lifecycle events.
 * onActivityStarted tracks the visible activity, and the process ON_START event checks the gates,
 * may start activityClass, and then calls showAdIfAvailable. Nothing is shown until
 * enableActivityAfterBackground has turned the feature on, and fetchAd must have loaded an ad
 * before the app comes back.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.utils.openAppNewValue
import com.ixnevio.voicetyping.voicetexttranslator.utils.subscriptionResumeValue

class OpenApps(app: SpeakApp) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private var currentActivity: Activity? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set just before show() and again by onAdShowedFullScreenContent, and cleared on dismissal or
     * failure; while it is true, onActivityStarted keeps the activity the ad was shown over.
     */
    private var isShowingAds = false
    private var isAlreadyPurchase = false
    /**
     * Stays false until enableActivityAfterBackground sets it, so neither the ad nor the redirect
     * happens before that call.
     */
    private var enableAdAfterActivity = false
    private var activityClass: Class<*>? = null
    /**
     * Matched by exact javaClass, so a subclass of a listed activity is not restricted.
     */
    private var adRestrictedActivity = arrayListOf<Class<out Activity>>()

    companion object {
        @Volatile
        private var instance: OpenApps? = null

        // The app argument is only used on the first call; later calls return the existing
        // instance and ignore it.
        fun getInstance(app: SpeakApp): OpenApps {
            return instance ?: synchronized(this) {
                instance ?: OpenApps(app).also { instance = it }
            }
        }
    }


    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    private fun getAdRequest(): AdRequest =
        AdRequest.Builder()
            .build()


    private fun isAdAvailable(): Boolean = appOpenAd != null

    private fun showAdIfAvailable(context: Context) {
        // Passing these gates does not mean an ad is loaded: with appOpenAd null, the body only
        // builds the callback and sets isShowingAds to false.
        if (
            !isAlreadyPurchase &&
            enableAdAfterActivity &&
            !InterstitialHandler.isInterstitialShowing &&
            currentActivity != null &&
            currentActivity?.let { adRestrictedActivity.contains(it.javaClass) } != true
        ) {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {

                    currentActivity?.apply {
                        Log.d("TAGAPPOPEN", "onAdDismissedFullScreenContent: dismiss Dialogue")
                        dismissAdLoadingDialogIfShowing(this)
                    }

                    appOpenAd = null
                    isShowingAds = false
                    // Loads the next ad at once so one is ready for the next return to the
                    // foreground.
                    fetchAd(context)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // The failed ad is dropped, so the next fetchAd loads a fresh one.
                    appOpenAd = null
                    isShowingAds = false
                    currentActivity?.apply {
                        Log.d("TAGAPPOPEN", "onAdDismissedFullScreenContent: dismiss Dialogue")
                        dismissAdLoadingDialogIfShowing(this)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAds = true
                }
            }

            currentActivity?.apply {
                // Attached before show() so this instance's callback receives the shown, dismissed
                // and failed events.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

                appOpenAd?.let {
                    showAppOpenLoadingDialog(this)
                }

                // Set before show() returns, so any activity started while the ad opens does not
                // replace currentActivity.
                isShowingAds = isAdAvailable()
                appOpenAd?.show(this)
            }
        }
    }

    /**
     * Replaces the restricted list rather than adding to it; leaving out the third argument clears
     * all restrictions.
     */
    fun enableActivityAfterBackground(
        enableAdAfterActivity: Boolean,
        activityClass: Class<*>,
        adRestrictedActivity: ArrayList<Class<out Activity>> = arrayListOf()
    ) {
        this.enableAdAfterActivity = enableAdAfterActivity
        this.activityClass = activityClass
        this.adRestrictedActivity = adRestrictedActivity
    }

    fun fetchAd(context: Context) {
        // Holds at most one ad: an ad already held blocks a new load, and a failed load leaves
        // appOpenAd null so the next call tries again.
        if (isAdAvailable()) return
        val loadCallback: AppOpenAdLoadCallback =
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                }
            }
        AppOpenAd.load(context, context.getAppOpenId(), getAdRequest(), loadCallback)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAds) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        dismissAdLoadingDialogIfShowing(activity)
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts after all of them
     * had stopped, for example on returning from the home screen, not on each activity switch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Same gates as showAdIfAvailable, checked first so the redirect to activityClass
                // below is also skipped for purchased users and restricted activities.
                if (currentActivity != null &&
                    !isAlreadyPurchase &&
                    enableAdAfterActivity &&
                    !InterstitialHandler.isInterstitialShowing &&
                    currentActivity?.let { adRestrictedActivity.contains(it.javaClass) } != true
                ) {
                    currentActivity?.apply {
                        // The two flags are independent: when both are 1, activityClass is started
                        // and then the ad is shown. activityClass is non-null here, because
                        // enableAdAfterActivity is only set alongside it.
                        if (subscriptionResumeValue == 1) {
                            startActivity(
                                Intent(
                                    this,
                                    activityClass
                                ).putExtra("isFromOutSideApp", true)
                            )
                        }
                        if (openAppNewValue == 1) {
                            // Only an ad already loaded by fetchAd can appear; if the load has not
                            // finished yet, no ad is shown on this return.
                            showAdIfAvailable(this)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    fun setPurchaseStatus(isAlreadyPurchase: Boolean) {
        this.isAlreadyPurchase = isAlreadyPurchase
    }

}
