/*
 * Shows a native ad inside a FrameLayout. loadAndShowNativeAd checks subscription, connectivity
 * and configValue, shows a shimmer placeholder and asks getNativeAd for an ad. The loaded ad goes
 * to setAdView, which inflates the ad layout and fills it through
 * NativeAds.nativeViewWithStarAndMedia. On each failure path the container is emptied and hidden
 * and onAdFailed runs.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

object NativeAdHandler {

    fun loadAndShowNativeAd(
        activity: Activity,
        adContainer: FrameLayout,
        layoutResId: Int,
        shimmerLayoutResId: Int,
        adId: String,
        configValue: Int,
        onAdLoaded: () -> Unit = {},
        onAdFailed: () -> Unit = {}
    ) {
        // Only a configValue of exactly 1 allows a request. For example, 0 or 2 hides the
        // container and reports failure without contacting the SDK.
        if (activity.isSubscribed() || !activity.isInternetConnected() || configValue != 1) {
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
            onAdFailed()
            return
        }
        adContainer.removeAllViews()
        // The shimmer layout is attached as a placeholder and stays until the load succeeds or
        // fails.
        activity.layoutInflater.inflate(shimmerLayoutResId, adContainer, true)
        adContainer.visibility = View.VISIBLE
        getNativeAd(activity, adId, onAdLoaded = { nativeAd ->
            setAdView(activity, adContainer, layoutResId, nativeAd)
            onAdLoaded()
        }, onAdFailed = {
            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
            onAdFailed()
        })
    }

    fun getNativeAd(context: Context, adId: String, onAdLoaded: (NativeAd) -> Unit, onAdFailed: () -> Unit) {
        // Each call builds a new AdLoader and request with no caching, so two calls start two
        // loads.
        AdLoader.Builder(context, adId)
            .forNativeAd { onAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun setAdView(activity: Activity, adContainer: FrameLayout, layoutResId: Int, nativeAd: NativeAd) {
        // The layout is inflated without a parent, and its root must be a NativeAdView or the cast
        // throws ClassCastException.
        val adView = activity.layoutInflater.inflate(layoutResId, null) as NativeAdView
        NativeAds.nativeViewWithStarAndMedia(nativeAd, adView)
        // Clearing the container here swaps the shimmer placeholder for the filled ad view.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adContainer.visibility = View.VISIBLE
    }
}
