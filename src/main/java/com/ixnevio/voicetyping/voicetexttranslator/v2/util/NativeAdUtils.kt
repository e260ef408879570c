/*
 * Loads native ads into a card that shows a shimmer placeholder, swapping the placeholder for an
 * inflated ad view once an ad is available. Some loaders fetch a fresh ad through NativeAdHandler;
 * others show an ad the caller already holds. showNativeAd is the shared last step: it inflates
 * the layout, fills it from the ad, stops and hides the shimmer, and replaces the container's
 * content. loadNativeAdWithShimmer and getNativeAd make no request for subscribed users.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAds
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeSplashId
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeVoiceId
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

fun Activity.loadNativeAdWithShimmer(
    container: FrameLayout,
    layout: Int,
    shimmer: ShimmerFrameLayout,
    card: CardView,
    shouldApplyClickListener: Boolean = false,
    adId: String = getNativeSplashId(),
    isVideoAd: Boolean = false,
    loading: ((Boolean) -> Unit)? = null
) {
    // Subscribed or offline: the card is hidden and nothing is requested, so the shimmer never
    // starts and loading is never called.
    if (isSubscribed() || !isInternetConnected()) {
        card.visibility = View.GONE
        return
    }
    card.visibility = View.VISIBLE
    shimmer.startShimmer()
    // loading gets true here and false on either outcome, so a caller can track progress across
    // the request.
    loading?.invoke(true)
    NativeAdHandler.getNativeAd(this, adId, onAdLoaded = {
        showNativeAd(this, it, container, layout, shimmer)
        loading?.invoke(false)
    }, onAdFailed = {
        card.visibility = View.GONE
        shimmer.stopShimmer()
        loading?.invoke(false)
    })
}

fun getNativeAd(context: Context, onLoaded: (NativeAd) -> Unit) {
    // Failures are dropped: onLoaded simply never runs.
    if (!context.isSubscribed()) NativeAdHandler.getNativeAd(context, context.getNativeVoiceId(), onLoaded) {}
}

fun loadNativeAdBigWithShimmerHoldingAd(
    context: Context, nativeAd: NativeAd, executor: Executor, container: FrameLayout, layout: Int,
    shimmer: ShimmerFrameLayout, card: CardView, isVideoAd: Boolean
) {
    // Shows the card first, since a held ad needs no fetch and goes straight to display.
    card.visibility = View.VISIBLE
    context.loadNativeAdSmallWithShimmerHoldingAd(nativeAd, executor, container, layout, shimmer)
}

fun Context.loadNativeAdSmallWithShimmerHoldingAd(
    nativeAd: NativeAd, executor: Executor, container: FrameLayout, layout: Int, shimmer: ShimmerFrameLayout
) {
    // Routed through runMain so the views are touched only on the main thread; if the caller is
    // already there, the ad shows at once.
    executor.runMain { showNativeAd(this, nativeAd, container, layout, shimmer) }
}

fun Context.loadNativeAdSmallWithShimmerHoldingAdEveryTimeNew(
    context: Context, executor: Executor, container: FrameLayout, layout: Int, shimmer: ShimmerFrameLayout,
    onLoaded: (NativeAd) -> Unit
) {
    // The request uses the context argument, while the ad id and the inflation use the receiver;
    // on failure only the shimmer is stopped and hidden, and the container is left as it was.
    NativeAdHandler.getNativeAd(context, getNativeVoiceId(), onAdLoaded = {
        loadNativeAdSmallWithShimmerHoldingAd(it, executor, container, layout, shimmer)
        onLoaded(it)
    }, onAdFailed = {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    })
}

private fun showNativeAd(context: Context, nativeAd: NativeAd, container: FrameLayout, layout: Int, shimmer: ShimmerFrameLayout) {
    // Inflated without a parent, so the layout's root must be a NativeAdView or the cast throws.
    val adView = LayoutInflater.from(context).inflate(layout, null) as NativeAdView
    NativeAds.nativeViewWithStarAndMedia(nativeAd, adView)
    shimmer.stopShimmer()
    shimmer.visibility = View.GONE
    // Clears any earlier ad view, so repeated loads replace the ad instead of stacking views.
    container.removeAllViews()
    container.addView(adView)
    container.visibility = View.VISIBLE
}
