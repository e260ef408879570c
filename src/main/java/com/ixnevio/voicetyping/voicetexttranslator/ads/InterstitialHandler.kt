/*
 * Loads and shows AdMob interstitial ads for three entry points: general in-app actions, returning
 * to the foreground, and the splash screen. loadInterstitialAd keeps at most one loaded ad in
 * mInterstitialAd. Each show path checks its own remoteConfig flag, network and subscription,
 * attaches full-screen callbacks, shows the ad, and then calls the caller's continuation on every
 * outcome. showInterstitialAd adds a 30-second cooldown and a delayed, loading-dialog path through
 * the isAdmobReady string. If that path fires while no activity is running, showAdAfterOnResume
 * can later pick it up and run onActionAfterAd.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.utils.afterDelay
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterstitialHandler @Inject constructor()  {
    private var adCounterFailed: Int = 0
    /**
     * The one preloaded ad shared by all show paths. It is set only by the load callback and
     * cleared once an ad shows or is dismissed, so non-null means an ad is ready to show.
     */
    var mInterstitialAd: InterstitialAd? = null
        private set
    /**
     * The caller's continuation saved by showAdAfterNow, so that showAdAfterOnResume can run it if
     * the delayed show was skipped because no activity was running.
     */
    var onActionAfterAd: (() -> Unit)? = null
    /**
     * Starts as "", becomes "ready" in showAdAfterNow and "alreadyShown" once showAd has run its
     * action; the "" state makes showAd do nothing.
     */
    private var isAdmobReady: String =""
    /**
     * Set only when an ad is dismissed; showInterstitialAd measures its 30 s cooldown from it. At
     * 0 the first call always passes, because the difference is the whole epoch time.
     */
    private var lastShowTime: Long = 0L
    private var logTag: String="interstitial_ads"
    private fun isInterstitialAvailable(): Boolean = mInterstitialAd != null

    companion object {
        /**
         * Lives in the companion, so it can be read as InterstitialHandler.isInterstitialShowing
         * without an injected instance; it is true from just before show() until dismissal or
         * failure.
         */
        var isInterstitialShowing = false
    }

    private fun showADNow(activity: Activity, onClosed: (() -> Unit)? = null) {
        // Only the value 1 turns general interstitials on; any other value skips straight to
        // onClosed.
        if (remoteConfig.interstitial.value != 1) {
            log("${logTag} interAd inner Rc off")
            onClosed?.invoke()
            return
        }

        if (activity.isInternetConnected() && !activity.isSubscribed()) {
            if (mInterstitialAd == null) {
                log("${logTag} showADNow inner :error or Null")
                isInterstitialShowing=false
                dismissAdLoadingDialog()
                onClosed?.invoke()
            } else {
                isInterstitialShowing=true
                // The callback must be attached before show(), or the dismiss, failure and shown
                // events would not reach this handler.
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            isInterstitialShowing=false
                            // Records when the ad was dismissed, so the next showInterstitialAd
                            // call within 30000 ms skips the ad.
                            lastShowTime =System.currentTimeMillis()
                            super.onAdDismissedFullScreenContent()
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: inner inter ad closed")
                            mInterstitialAd = null
                            // Starts preloading the next ad right after dismissal so a later call
                            // has one ready; onClosed runs without waiting for that load.
                            loadInterstitialAd(activity, activity.getInterstitialId())
                            onClosed?.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            isInterstitialShowing=false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: inner interstitial failed to show: ${adError.message}")
                            onClosed?.invoke()
                        }

                        override fun onAdShowedFullScreenContent() {
                            isInterstitialShowing=true
                            // Cleared as soon as the ad appears, so no path can show the same ad
                            // object twice.
                            mInterstitialAd = null
                            super.onAdShowedFullScreenContent()
                            log("${logTag} showADNow: inner onAdShowedFullScreenContent")
                            // The loading dialog is removed 200 ms after the ad appears, not at
                            // once.
                            afterDelay(200L) {
                                dismissAdLoadingDialog()
                            }
                        }
                    }
                mInterstitialAd?.show(activity)
            }
        } else {
            log("${logTag} showADNow: inner network not connected/Rc off")
            isInterstitialShowing=false
            dismissAdLoadingDialog()
            onClosed?.invoke()
        }
    }

    // Runs the action only once per "ready" state, and only while an activity is in the foreground
    private fun showAd(onAction: (() -> Unit)? = null) {
        // The check runs 500 ms later, and only if SpeakApp.isActivityRunning is true then;
        // otherwise isAdmobReady stays "ready" for showAdAfterOnResume.
        afterDelay(500L) {
            if (SpeakApp.isActivityRunning) {
                when (isAdmobReady) {
                    "ready" -> {
                        onAction?.invoke()
                        isAdmobReady = "alreadyShown"
                    }

                    "alreadyShown" -> {}
                }
            }
        }
        // Runs right away, before the delayed block, so it logs the state as it was when showAd
        // was called.
        Log.e(logTag, "showAd: isAdmobReady-> $isAdmobReady")
    }

    private fun showAdAfterNow(activity: Activity, onAction: (() -> Unit)? = null) {
        // If there is no loaded ad, no network, or the user is subscribed, the caller's action
        // runs at once and no dialog is shown.
        if (mInterstitialAd == null || !activity.isInternetConnected() || activity.isSubscribed()) {
            Log.e(logTag, "showAdAfterNow:Else(Ad not available/noInternet/subscribed/call finish Premium) ")
            onAction?.invoke()
            return
        }
        if (remoteConfig.interstitial.value != 1) {
            log("${logTag} showAdAfterNow inner inter Rc off")
            onAction?.invoke()
            return
        }
        // The wrapper clears itself after one call, so a later showAdAfterOnResume cannot run the
        // same action again.
        this.onActionAfterAd = {
            Log.e(logTag, "showAdAfterNow:onActionAfterAd(call finish Premium) ")
            onAction?.invoke()
            this.onActionAfterAd = null
        }
        activity.showAdLoadingDialog(activity)
        isInterstitialShowing=true
        // The total wait before the ad is about 900 ms here plus 500 ms in showAd, about 1400 ms,
        // while the loading dialog is visible.
        afterDelay(900L) {
            isAdmobReady = "ready"
            showAd {
                showADNow(activity, onAction)
            }
        }
    }

    fun loadInterstitialAd(c: Context, adsId: String, onAdLoad: (() -> Unit)? = null, onAdFailedToLoad: (() -> Unit)? = null) {
        // A loaded ad is never replaced. In that case the failure callback runs, so callers
        // waiting to proceed are not left hanging.
        if (isInterstitialAvailable()) {
            log("${logTag} interstitial already loaded!")
            onAdFailedToLoad?.invoke()
            return
        }
        // No request is made offline or for subscribers; onAdFailedToLoad reports it so callers
        // can continue.
        if (c.isInternetConnected() && !c.isSubscribed()) {
            InterstitialAd.load(c, adsId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onAdFailedToLoad?.invoke()
                    log("${logTag} interstitial failed to load: ${adError.message}")
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    log("${logTag} interstitial loaded!")
                    mInterstitialAd = interstitialAd
                    onAdLoad?.invoke()
                }
            })
        } else {
            log("${logTag} network not connected/user subscribed")
            onAdFailedToLoad?.invoke()
        }
    }

    fun showAdAfterOnResume(activity: Activity) {

        Log.e(logTag, "-SpeakApp(Application Class)- showAdAfterOnResume() called")
        // Does anything only while isAdmobReady is "ready", that is, after a showAdAfterNow whose
        // delayed show found no running activity. It then shows the resume ad and, on close, the
        // saved onActionAfterAd.
        showAd {
            showOnResumeInterstitialAd(activity) { onActionAfterAd?.invoke() }
        }
    }

    fun showInterstitialAd(activity: Activity, onAction: (() -> Unit)? = null) {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastShowTime
        // Example: an ad dismissed at 10000 ms and a call at 25000 ms give a difference of 15000,
        // below 30000, so onAction runs with no ad. At 41000 ms the difference is 31000 and the ad
        // path is taken.
        if(timeDifference<30000){
            onAction?.invoke()
            Log.e(logTag, "showInterstitialAd:delay after 30 seconds")
            return
        }else{
            showAdAfterNow(activity, onAction)
        }


    }

    fun showOnResumeInterstitialAd(activity: Activity, onClosed: (() -> Unit)? = null) {
        log("${logTag} showADNow: onResume ${isInterstitialShowing} & ${mInterstitialAd != null}")
        // Uses the subsciptionresume flag rather than interstitial, so resume ads can be switched
        // off on their own.
        if (remoteConfig.subsciptionresume.value != 1) {
            log("${logTag} interAd onResume Rc off")
            onClosed?.invoke()
            return
        }

        if (activity.isInternetConnected() && !activity.isSubscribed()) {
            if (mInterstitialAd == null) {
                log("${logTag} showADNow onResume:error or Null")
                isInterstitialShowing=false
                dismissAdLoadingDialog()
                onClosed?.invoke()
            } else {
                isInterstitialShowing=true
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            isInterstitialShowing=false
                            lastShowTime =System.currentTimeMillis()
                            super.onAdDismissedFullScreenContent()
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: inter onResume ad closed")
                            mInterstitialAd = null
                            // Reloads with the resume ad unit ID, unlike showADNow, which reloads
                            // with getInterstitialId().
                            loadInterstitialAd(activity, activity.getOnResumeInterstitialId())
                            onClosed?.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            isInterstitialShowing=false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: interstitial onResume failed to show: ${adError.message}")
                            onClosed?.invoke()
                        }

                        override fun onAdShowedFullScreenContent() {
                            isInterstitialShowing=true
                            mInterstitialAd = null
                            super.onAdShowedFullScreenContent()
                            log("${logTag} showADNow: onResume onAdShowedFullScreenContent")
                            afterDelay(200L) {
                                dismissAdLoadingDialog()
                            }
                        }
                    }

                mInterstitialAd?.show(activity)
            }
        } else {
            log("${logTag} showADNow: network not connected/Rc off")
            isInterstitialShowing=false
            dismissAdLoadingDialog()
            onClosed?.invoke()
        }
    }

    fun showSplashInterstitialAd(activity: Activity, onClosed: (() -> Unit)? = null){
        // Gated by the splashInterstitial flag; when it is off, onClosed runs at once.
        if (remoteConfig.splashInterstitial.value != 1) {
            log("${logTag} interAd splash Rc off")
            onClosed?.invoke()
            return
        }
        // Unlike the other show paths, the offline, subscribed and no-ad branches here neither
        // reset isInterstitialShowing nor call dismissAdLoadingDialog.
        if (activity.isInternetConnected() && !activity.isSubscribed()) {
            if (mInterstitialAd == null) {
                log("${logTag} showADNow splash:error or Null")
                onClosed?.invoke()
            } else {
                isInterstitialShowing=true
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            isInterstitialShowing=false
                            lastShowTime =System.currentTimeMillis()
                            super.onAdDismissedFullScreenContent()
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: inter splash ad closed")
                            // No new ad is loaded after a splash ad is dismissed; the next show
                            // needs a separate loadInterstitialAd call.
                            mInterstitialAd = null
                            onClosed?.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            isInterstitialShowing=false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissAdLoadingDialog()
                            log("${logTag} showADNow: interstitial splash failed to show: ${adError.message}")
                            onClosed?.invoke()
                        }

                        override fun onAdShowedFullScreenContent() {
                            isInterstitialShowing=true
                            mInterstitialAd = null
                            super.onAdShowedFullScreenContent()
                            log("${logTag} showADNow: splash onAdShowedFullScreenContent")
                            afterDelay(200L) {
                                dismissAdLoadingDialog()
                            }
                        }
                    }

                mInterstitialAd?.show(activity)
            }
        } else {
            log("${logTag} showADNow: splash network not connected/Rc off")
            onClosed?.invoke()
        }
    }

}
