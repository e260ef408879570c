/*
 * Sets up app-wide services at process start and tracks whether an activity is in the foreground.
 * onCreate starts event logging and the shared-preference helper, restarts Koin with AppModule's
 * module, keeps the OpenApps instance and applies the saved language to BaseActivity. It then
 * registers for process and activity lifecycle events, so each activity resume sets
 * isActivityRunning and hands the activity to interAd.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.OpenApps
import com.ixnevio.voicetyping.voicetexttranslator.room.AppDatabase
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.v2.purchase.AppModule
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

@HiltAndroidApp
class SpeakApp : Hilt_SpeakApp(), LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; loadAppOpenAd reaches it by casting the Application, so a call made before
     * then does nothing.
     */
    var appOpen: OpenApps? = null

    @Inject
    lateinit var prefs: PrefStore

    @Inject
    lateinit var interAd: InterstitialHandler

    @Inject
    lateinit var appDatabase: AppDatabase

    override fun onCreate() {
        // Must come first, because Hilt fills prefs, interAd and appDatabase inside
        // super.onCreate() and touching them earlier throws.
        super.onCreate()
        FirebaseEventLogger.init(this)
        SharedPrefUtils.initContext(this)
        // Clears any Koin context that is still running, since startKoin fails when one is already
        // started.
        stopKoin()
        startKoin {
            androidContext(this@SpeakApp)
            modules(AppModule.getModule)
        }
        appOpen = OpenApps.getInstance(this)
        prefs.getSelectedLanguage {
            // A null saved language falls back to en.
            BaseActivity.selectedLanguage = it ?: "en"
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        this.registerActivityLifecycleCallbacks(this)

    }

    companion object {
        /**
         * Process-wide flag, true from an activity's resume until its pause.
         */
        var isActivityRunning = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityPaused(activity: Activity) {
        isActivityRunning = false
    }


    override fun onActivityResumed(activity: Activity) {
        isActivityRunning = true
        interAd.showAdAfterOnResume(
            activity
        )
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


}
