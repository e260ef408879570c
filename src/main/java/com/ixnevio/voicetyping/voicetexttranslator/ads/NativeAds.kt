/*
 * Requests native ads and binds a loaded NativeAd to a NativeAdView layout. loadNativeAdOnBoarding
 * reports through NativeListener: nativeAdValidate when ads are blocked before any request,
 * nativeAdLoaded with the ad, and nativeAdFailed with the SDK error. nativeViewWithStarAndMedia is
 * also called by NativeAdHandler.setAdView to fill its layouts.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

object NativeAds {

    fun nativeAds(): NativeAds = this

    fun loadNativeAdOnBoarding(activity: Activity, isAdAllowed: Boolean, adsId: String, listener: NativeListener) {
        // Any one of these conditions blocks the request: the caller's flag is off, the user is
        // subscribed, or Ads.isNetworkAvailable returns false.
        if (!isAdAllowed || activity.isSubscribed() || !Ads.isNetworkAvailable(activity)) {
            listener.nativeAdValidate("native ad not allowed")
            return
        }
        AdLoader.Builder(activity, adsId)
            .forNativeAd { listener.nativeAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listener.nativeAdFailed(loadAdError)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun nativeViewWithStarAndMedia(nativeAd: NativeAd, adView: NativeAdView) {
        // findViewById returns null for an id the layout lacks, and the safe casts below then skip
        // that asset instead of throwing.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body
        (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
        // Star rating and media are optional in an ad, so when either is null its view keeps the
        // layout's defaults.
        nativeAd.starRating?.let { (adView.starRatingView as? RatingBar)?.rating = it.toFloat() }
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        // The ad is attached after its asset views are registered and filled, so the SDK can track
        // clicks and impressions on them.
        adView.setNativeAd(nativeAd)
    }
}
