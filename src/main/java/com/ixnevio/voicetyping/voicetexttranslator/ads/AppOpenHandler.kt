/*
 * Keeps at most one app open ad loaded and shows it over the activity in front when the whole
 * process returns to the foreground. The constructor subscribes to activity callbacks, which
 * record the last started or resumed activity, and to the process lifecycle, whose ON_START leads
 * to showAdIfAvailable. fetchAd fills appOpenAd, and the full-screen callback clears it after the
 * ad closes or fails, with a dismissal requesting the next ad. isShowingAd and the interstitial
 * flag stop two full-screen ads from overlapping.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.ui.StartActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.cancelToast
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.log

/** Loads app open ads and shows them when the app comes to the foreground. */
class AppOpenHandler(private val globalClass: SpeakApp) : Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {
    /**
     * Overwritten on every start and resume, so it holds the last activity to come forward.
     */
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Stays true from just before show until dismissal or failure, so an ON_START that arrives
     * during an ad returns early.
     */
    private var isShowingAd = false
    private var myApplication: SpeakApp
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The activity callbacks registered here are what fill currentActivity, which the ON_START
     * branch depends on.
     */
    init {
        myApplication = globalClass
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad. */
    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            log("appOpen ad already loaded!")
            return
        }

        // Loads only when the remote switch is exactly 1. Any other value, or no connection,
        // leaves appOpenAd null, so later show attempts return early.
        if (remoteConfig.appOpen.value != 1 || !myApplication.isInternetConnected()) {
            return
        }

        /** Handles the result of loading an app open ad. */
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // A failed load leaves appOpenAd null, and nothing here retries until fetchAd is
                // called again.
                appOpenAd = ad
                log("appOpen loaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                log("appOpen failed to load!")
            }
        }

        AppOpenAd.load(
            myApplication.applicationContext,
            myApplication.applicationContext.getAppOpenId(),
            adRequest,
            loadCallback
        )
    }

    /** Shows the ad if one isn't already showing. */
    private fun showAdIfAvailable() {
        log("showAppOpen if available")
        // The checks run in order: already showing, nothing loaded, then the companion switch.
        // Each early return keeps any loaded ad for a later foreground.
        if (isShowingAd || InterstitialHandler.isInterstitialShowing) {
            log("appOpen already showing!")
            return
        }

        if (!isAdAvailable()) {
            log("appOpen not available!")
            return
        }

        if (!showAppOpen) {
            log("appOpen disabled!")
            return
        }

        /** FullScreenContentCallback to handle events. */
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                dismissAdLoadingDialog()

                // The used ad is dropped and a replacement requested straight away, so the next
                // foreground can show a new one.
                appOpenAd = null
                isShowingAd = false
                this@AppOpenHandler.fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                dismissAdLoadingDialog()
                // The failed ad is dropped, so the next fetchAd loads a fresh one.
                appOpenAd = null
                isShowingAd = false
                log("appOpen failed to show: " + adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        }

        // Nothing is shown if no activity has been seen yet.
        currentActivity?.let {
            appOpenAd?.let { ad ->
                log("Will show ad.")
                it.showAdLoadingDialog(it)
                ad.fullScreenContentCallback = this.fullScreenContentCallback
                isShowingAd = true
                ad.show(it)
            }
        }
    }

    /** Creates and returns ad request. */
    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()

    /** Utility method to check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Returning to the app while StartActivity is in front shows nothing.
                if (currentActivity != null && currentActivity !is StartActivity) {
                    showAdIfAvailable()
                }
            }

            // On a process-level pause cancelToast runs, and every other event is ignored.
            Lifecycle.Event.ON_PAUSE -> cancelToast()
            else -> {}
        }

    }

    companion object {
        /**
         * While false, showAdIfAvailable returns before showing, but fetchAd still loads ads.
         */
        var showAppOpen = true
    }
}
