/*
 * Checks where the splash screen routes on start. route starts a fresh process, builds
 * StartActivity and returns the class name of the screen it goes to, or null if it goes nowhere.
 * Preference values must therefore be set before route is called.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.StartActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private fun route(): String? {
        AppRun.startProcess()
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        return AppRun.routeFrom(splash)?.component?.className
    }

    @Test
    fun firstStartAsksForTheAppLanguage() {
        // An empty saved language counts as a first start.
        PrefStore(AppRun.app).saveString("selected_language_key", "")
        assertEquals(LanguagesActivity::class.java.name, route())
    }

    @Test
    fun returningUnpaidUserOnlineIsOfferedPremium() {
        val prefs = PrefStore(AppRun.app)
        prefs.setLanguageSelected("es")
        prefs.setOnboardingDone(true)
        AppRun.online()
        var done = false
        var language: String? = null
        // The saves complete asynchronously, so this polls the callback reads until both values
        // are visible before routing.
        AppRun.runUntil {
            prefs.getOnboardingDone { done = it }
            prefs.getSelectedLanguage { language = it }
            done && language == "es"
        }
        assertEquals(PremiumActivity::class.java.name, route())
    }
}
