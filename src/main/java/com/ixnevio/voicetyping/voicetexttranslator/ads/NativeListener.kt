/*
 * Callback contract for native ad loading: a blocked request reports a message, a success passes
 * the ad, and a failure passes the SDK's LoadAdError.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

interface NativeListener {
    fun nativeAdValidate(message: String)
    fun nativeAdLoaded(currentNativeAd: NativeAd?)
    fun nativeAdFailed(loadAdError: LoadAdError)
}
