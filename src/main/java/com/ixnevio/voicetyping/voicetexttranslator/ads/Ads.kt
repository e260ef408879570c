/*
 * Performs one-time Google Mobile Ads setup and offers a connectivity check. appAdsInit stores
 * this object in appAds on its first call, and only on that call initializes the SDK and registers
 * test device IDs. Later calls skip setup and return the same object. nativeAds hands off to
 * NativeAds.nativeAds(). isNetworkAvailable queries ConnectivityManager and does not depend on
 * initialization.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object Ads {

    @JvmStatic
    private var appAds: Ads? = null
    fun appAdsInit(activity: Activity): Ads {
        // appAds doubles as the first-run flag. It is set before initialization, so setup runs at
        // most once per process, even when initializeMobileAds hits an exception and swallows it.
        if (appAds == null) {
            appAds = this
            initializeMobileAds(activity)
            Log.d("adsInit", "   AdsClass")
        }
        return appAds!!
    }

    fun nativeAds(): NativeAds {
        return NativeAds.nativeAds()
    }

    private fun initializeMobileAds(activity: Activity) {
        try {
            // The application context is passed instead of the activity, and the empty completion
            // callback means nothing here waits for initialization to finish.
            MobileAds.initialize(activity.applicationContext) {}
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(
                    listOf(
                        "A4D61275EF8F5C7B2746A8247EA1001A",
                        "A4D61275EF8F5C7B2746A8247EA1001A",
                        "F825A22300B1331731B3579287A1668Esdf",
                        "F825A22300B1331731B3579287A1668Efdstest"
                    )
                ).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 on, the device counts as online only if the active network reports a
        // cellular, Wi-Fi or Ethernet transport. No active network or any other transport falls
        // through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }
}
