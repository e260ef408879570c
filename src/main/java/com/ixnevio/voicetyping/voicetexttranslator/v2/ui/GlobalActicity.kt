/*
 * Application subclass that runs at process start: it initializes the shared-preferences helper,
 * creates an app-open ad helper stored in a public field, begins loading an interstitial ad, then
 * starts Koin with the purchase module.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui

import android.app.Application
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialAdUpdated
import com.ixnevio.voicetyping.voicetexttranslator.ads.OpenApp
import com.ixnevio.voicetyping.voicetexttranslator.v2.purchase.AppModule
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class GlobalActicity:Application() {
var openApp: OpenApp? = null

    override fun onCreate() {
        super.onCreate()
        SharedPrefUtils.initContext(this)
        openApp = OpenApp(this)

        InterstitialAdUpdated.getInstance().loadInterstitialAd(this@GlobalActicity)

        // Koin starts last, so nothing above can resolve dependencies from AppModule through Koin.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@GlobalActicity)
            androidFileProperties()
            modules(AppModule.getModule)
        }

    }
}
