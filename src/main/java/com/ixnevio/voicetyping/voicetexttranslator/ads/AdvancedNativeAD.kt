/*
 * Loads one native ad with the Google Mobile Ads AdLoader and shows it in a FrameLayout the caller
 * supplies. loadAd builds the loader with muted video and any media aspect ratio. When an ad
 * arrives, it inflates a fresh AdvancedNativeAdBinding, fills it through populateNativeAdView and
 * swaps it into the container. populateNativeAdView registers each asset view on the NativeAdView,
 * fills or hides each view depending on which assets the ad carries, and attaches the ad last.
 * Callers reach the class through the companion's lazily created shared instance.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixnevio.voicetyping.voicetexttranslator.databinding.AdvancedNativeAdBinding

class AdvancedNativeAD {

    /**
     * The binding's root is the NativeAdView itself. Each asset view is registered on it so the
     * SDK knows which views show the ad's headline, media, rating, body, button and icon.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, binding: AdvancedNativeAdBinding) {
        val adView = binding.root
        adView.mediaView = binding.adMedia
        adView.starRatingView = binding.adStar
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon

        binding.adHeadline.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            binding.adMedia.setMediaContent(it)
        }

        // Each optional asset follows the same pattern: its view is hidden when the ad lacks that
        // asset, otherwise it is made visible and filled, so the layout collapses around missing
        // fields.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            adView.starRatingView?.visibility = View.VISIBLE
            if (adView.starRatingView is RatingBar) {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat()!!
            }
        }

        if (nativeAd.body == null) {
            binding.adBody.visibility = View.GONE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction== null) {
            binding.adCallToAction.visibility = View.GONE
        } else {
            binding.adCallToAction.visibility = View.VISIBLE
            binding.adCallToAction.text = nativeAd.callToAction
            binding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon== null) {
            binding.adAppIcon.visibility = View.GONE
        } else {
            binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }

        // setNativeAd runs only after every asset view has been registered and populated, so the
        // views are complete when the ad is bound to them.
        adView.setNativeAd(nativeAd)
    }

    fun loadAd(
        activity: Activity,
        adUnitId: String,
        frameLayout: FrameLayout,
        onAdLoad: ((NativeAd) -> Unit)? = null,
        onAdFailedToLoad: ((String) -> Unit)? = null
    ) {
        // The container is shown before the request finishes and stays visible if loading fails;
        // only the callback and the toast report a failure.
        frameLayout.visibility = View.VISIBLE

        // Each successful load runs the forNativeAd block. The callback receives the ad before it
        // is bound, then a newly inflated binding replaces whatever the container held, including
        // any earlier ad.
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                // Notify the callback if provided
                onAdLoad?.invoke(nativeAd)

                // Inflate and bind the ad view
                val binding = AdvancedNativeAdBinding.inflate(LayoutInflater.from(activity))
                populateNativeAdView(nativeAd, binding)

                // Replace existing views in the container
                frameLayout.removeAllViews()
                frameLayout.addView(binding.root)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                    .build()
            )
            .withAdListener(object : AdListener() {
                // A failure reaches both the optional callback, which gets only the error message
                // text, and a short toast shown on the given activity.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Notify the failure callback if provided
                    onAdFailedToLoad?.invoke(loadAdError.message)

                    // Display a toast with the error message
                    Toast.makeText(
                        activity,
                        "Failed to load native ad: ${loadAdError.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            .build()

        // Load the ad with default ad request
        adLoader.loadAd(AdRequest.Builder().build())
    }


    companion object {
        @Volatile private var instance: AdvancedNativeAD? = null

        fun getInstance(): AdvancedNativeAD {
            return instance ?: synchronized(this) {
                instance ?: AdvancedNativeAD().also { instance = it }
            }
        }
    }
}
