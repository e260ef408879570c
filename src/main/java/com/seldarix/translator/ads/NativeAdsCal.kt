/*
 * Loads an onboarding native ad and shows it inside a caller's container. showNativeAdsOnBoarding
 * builds an Ads object, takes its native loader and requests the ad with the given id and allowed
 * flag. The listener always hides the placeholder text. On success it inflates the supplied
 * layout, fills it from the ad, swaps it into the container and runs onAdLoaded; on a validation
 * message or load failure it hides the container too.
 */
package com.seldarix.translator.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixnevio.voicetyping.voicetexttranslator.ads.Ads
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAds
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeListener

/**
 * Top-level, so one value is shared by every caller in the process.
 */
var ads1: Ads? = null
var ads2: Ads? = null
var onboardingAds: Ads? = null


fun showNativeAdsOnBoarding(
    activity: Activity,
    frameLayout: FrameLayout?,
    textView: TextView?,
    isAdAllowed: Boolean,
    adsId: String,
    layout: Int,
    onAdLoaded: (() -> Unit)? = null
) {
    // Each call replaces onboardingAds, so only the most recent onboarding load stays referenced
    // here.
    onboardingAds = Ads.appAdsInit(activity)
    // If appAdsInit or nativeAds() returns null, no request is made and both views keep their
    // current state.
    if (onboardingAds != null) {
        val nativeAds = onboardingAds!!.nativeAds()
        if (nativeAds != null) {
            nativeAds.loadNativeAdOnBoarding(
                activity,
                isAdAllowed,
                adsId,
                object : NativeListener {
                    override fun nativeAdValidate(message: String) {
                        textView?.visibility = View.GONE
                        frameLayout?.visibility = View.GONE
                    }

                    override fun nativeAdLoaded(currentNativeAd: NativeAd?) {
                        textView?.visibility = View.GONE
                        // The layout's root must be a NativeAdView, or this cast throws
                        // ClassCastException.
                        val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                        NativeAds.nativeViewWithStarAndMedia(currentNativeAd!!, adView)
                        // Clearing first means a later load replaces the previous ad rather than
                        // stacking beside it.
                        frameLayout?.removeAllViews()
                        frameLayout?.addView(adView)
                        onAdLoaded?.invoke()
                    }

                    override fun nativeAdFailed(loadAdError: LoadAdError) {
                        textView?.visibility = View.GONE
                        frameLayout?.visibility = View.GONE
                    }
                }
            )
        }
    }
}
