package com.ixnevio.voicetyping.voicetexttranslator.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

interface NativeListener {
    fun nativeAdValidate3rd(string: String)
    fun nativeAdLoaded3rd(currentNativeAd: NativeAd?)
    fun nativeAdFailed3rd(loadAdError: LoadAdError)
}
