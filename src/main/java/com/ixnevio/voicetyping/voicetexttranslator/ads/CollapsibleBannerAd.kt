/*
 * Loads one banner into a caller's FrameLayout and forwards the AdView's events to a
 * BannerCallBack. loadBannerAds creates the AdView and stores it in adView. bannerOnPause,
 * bannerOnResume and bannerOnDestroy then act on that stored view, so they only reach the most
 * recently created banner and belong in the host's matching lifecycle callbacks.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class CollapsibleBannerAd {

    private var adView: AdView? = null

    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        collapsiblePosition: Int,
        isConnected: Boolean,
        bannerCallBack: BannerCallBack
    ) {
        // When offline no AdView is created, so adView still holds any earlier banner.
        if (!isConnected) {
            container.visibility = View.GONE
            bannerCallBack.onAdFailedToLoad("No internet connection")
            return
        }
        val bannerView = AdView(activity)
        adView = bannerView
        bannerView.adUnitId = adId
        bannerView.setAdSize(activity.getBannerAdSize())
        bannerView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The banner is added only after a successful load, and clearing the container
                // first drops any earlier banner.
                container.removeAllViews()
                container.addView(bannerView)
                bannerCallBack.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // On failure the container is emptied and hidden, but the failed AdView stays in
                // adView until bannerOnDestroy.
                container.removeAllViews()
                container.visibility = View.GONE
                bannerCallBack.onAdFailedToLoad(loadAdError.message)
            }

            override fun onAdClicked() = bannerCallBack.onAdClicked()
            override fun onAdSwipeGestureClicked() = bannerCallBack.onAdSwipeGestureClicked()
            override fun onAdOpened() = bannerCallBack.onAdOpened()
            override fun onAdClosed() = bannerCallBack.onAdClosed()
            override fun onAdImpression() = bannerCallBack.onAdImpression()
        }
        bannerView.loadAd(AdRequest.Builder().build())
    }

    fun bannerOnPause() {
        adView?.pause()
    }

    fun bannerOnResume() {
        adView?.resume()
    }

    fun bannerOnDestroy() {
        // Clearing the reference turns later pause, resume or destroy calls into no-ops.
        adView?.destroy()
        adView = null
    }

    interface BannerCallBack {
        fun onAdLoaded()
        fun onAdFailedToLoad(adError: String)
        fun onAdClicked()
        fun onAdSwipeGestureClicked()
        fun onAdOpened()
        fun onAdClosed()
        fun onPreloaded()
        fun onAdImpression()
    }
}
