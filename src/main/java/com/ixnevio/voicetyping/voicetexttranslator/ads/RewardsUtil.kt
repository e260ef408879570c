package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

/**
 * One rewarded ad is shared by all callers in the file, and a later load overwrites it.
 */
private var rewardedAd: RewardedAd? = null

fun Context.loadRewardsAds(
    rewardId: String,
    configValue: Int,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
) {
    // When offline, subscribed, or configValue is not 1, nothing is loaded and neither callback
    // runs.
    if (isInternetConnected() && configValue == 1 && !isSubscribed()) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(this,
            rewardId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onError(adError.message.toString())
                    rewardedAd = null
                    Log.d("error", adError.toString())
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onSuccess.invoke()
                }
            })

    }


}


fun Context.showRewardsAds(activity: Activity, onAdComplete: () -> Unit, onError: (String) -> Unit) {
    rewardedAd?.let {
        // onAdComplete runs from the reward listener, so only when the user earns the reward.
        it.show(activity) {
            onAdComplete()

        }
    } ?: onError("Error While Showing Ads")
    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            // Code to be executed when the user clicks on an ad.
        }

        override fun onAdDismissedFullScreenContent() {
            // Cleared on dismiss so each show needs a fresh load.
            rewardedAd = null
            // Code to be executed when the user has dismissed any full-screen content.

        }

        override fun onAdImpression() {
            // Code to be executed when an impression is recorded for an ad.
        }

        override fun onAdShowedFullScreenContent() {
            // Code to be executed when an ad shows full screen content.
        }
    }
}
