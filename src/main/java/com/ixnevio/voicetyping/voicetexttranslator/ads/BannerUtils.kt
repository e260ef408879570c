/*
 * Shows an adaptive AdMob banner inside a BannerLayoutBinding, with a shimmering placeholder while
 * the ad loads. loadAndShowBanner checks connectivity, the config flag and subscription state. It
 * then puts the shimmer from getBannerShimmerView into the container and requests an AdView sized
 * by getBannerAdSize. On success the shimmer is swapped for the AdView; on failure the whole
 * banner is hidden.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.BannerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.utils.dpToPixels
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

/**
 * The screen width in pixels is converted to whole dp by truncation; for example, 1080 px at
 * density 2.75 gives 392.7, which becomes 392 dp. The anchored adaptive size for the current
 * orientation is computed from that width.
 */
fun Context.getBannerAdSize(): AdSize {
    val displayMetrics = this.resources.displayMetrics
    val screenWidthPixels = displayMetrics.widthPixels
    val density = displayMetrics.density

    val screenWidthDp = (screenWidthPixels / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp)
}

/**
 * The placeholder is inflated without a parent, so it is given explicit full-width, 50dp-high
 * layout params, and its shimmer animation is already running when it is returned.
 */
private fun getBannerShimmerView(context: Context): ShimmerFrameLayout {
    val shimmerLayout = LayoutInflater.from(context)
        .inflate(R.layout.shimmer_layout_banner, null) as ShimmerFrameLayout
    shimmerLayout.layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        context.dpToPixels(50f) // Convert 50dp to pixels
    )
    shimmerLayout.startShimmer()
    return shimmerLayout
}


fun Context.loadAndShowBanner(
    binding: BannerLayoutBinding,
    bannerId: String,
    configValue: Int
) {

    // A banner is requested only when the device is online, configValue is exactly 1 and the user
    // is not subscribed; any other case hides the banner root.
    if (isInternetConnected() && configValue==1 && !isSubscribed()) {
        binding.root.visibility= View.VISIBLE
        val container : FrameLayout = binding.bannerContainer
        container.removeAllViews()
        container.addView(getBannerShimmerView(this))

        val adRequest = AdRequest.Builder().build()
        val admobView = AdView(this)
        admobView.adUnitId = bannerId
        admobView.setAdSize(getBannerAdSize())
        admobView.loadAd(adRequest)




        // On load, the shimmer is replaced by the AdView. On failure, the container is emptied and
        // the root is hidden, so no placeholder remains on screen.
        admobView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                container.removeAllViews()
                container.addView(admobView)
                Log.d("ads", "true")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                container.removeAllViews()
                binding.root.visibility= View.GONE
                Log.d("ads", "failed")
            }
        }
    }else{
        binding.root.visibility = View.GONE
    }

}
