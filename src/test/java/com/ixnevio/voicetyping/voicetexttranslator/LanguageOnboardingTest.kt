/*
 * Runs the language picker and onboarding screens under Robolectric as an unpaid user, and defines
 * two helpers that NotificationRatingExitTest also calls. awaitValue turns PrefStore's
 * callback-style reads into a returned value by running AppRun until the callback fires, and
 * unpaidStart starts the process, stores false through SharedPreferenceData and returns a
 * PrefStore. The language test searches, picks a language, then checks the stored code and name
 * and the next screen's locale, restoring English in a finally block. The onboarding test walks
 * the pager from the first page to Done and checks the route to HomeActivity and the stored
 * onboarding flag.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.OnboardingActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Waits for a callback-style read (PrefStore's) and returns its value. */
internal fun <T> awaitValue(get: ((T) -> Unit) -> Unit): T? {
    // A separate got flag lets a callback that delivers null still end the wait; if runUntil gives
    // up before any callback, null is returned as well.
    var value: T? = null
    var got = false
    get { value = it; got = true }
    AppRun.runUntil { got }
    return value
}

/** Starts the process of an unpaid user. */
internal fun unpaidStart(): PrefStore {
    AppRun.startProcess()
    SharedPreferenceData.putBoolean(AppRun.app, false)
    return PrefStore(AppRun.app)
}

@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {
    @Test
    fun languageFoundBySearchIsStoredAndAppliedOnTheNextScreens() {
        val prefs = unpaidStart()
        // Choosing a language changes the default locale, so it is saved here and put back in
        // finally.
        val locale = Locale.getDefault()
        try {
            val start = Intent(AppRun.app, LanguagesActivity::class.java).putExtra("isFromSplash", true)
            val screen = Robolectric.buildActivity(LanguagesActivity::class.java, start).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvLanguages)
            val search = screen.findViewById<EditText>(R.id.eTSearchLanguages)
            val noMatch = screen.findViewById<View>(R.id.txvNoLanguageAvailable)
            // Waits for the full, unfiltered list of 11 languages before searching.
            assertTrue(AppRun.runUntil { screen.adapter?.itemCount == 11 })
            search.setText("klingon")
            assertTrue(AppRun.runUntil { noMatch.isVisible })
            // Each partial query should narrow the list to one row, which is then tapped; the last
            // pick, Spanish, is what the header shows afterwards.
            for ((query, name) in listOf("fren" to "French", "span" to "Spanish")) {
                search.setText(query)
                assertTrue(AppRun.runUntil { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tvLanguage).text == name })
                assertFalse(noMatch.isVisible)
                list.getChildAt(0).findViewById<View>(R.id.cvLanguage).performClick()
            }
            assertEquals("Spanish", screen.findViewById<TextView>(R.id.tvLanguage).text.toString())
            // Set should route to onboarding and store the code "es" with the native name
            // "Español", not the English label shown in the list.
            screen.findViewById<View>(R.id.ivSet).performClick()
            assertEquals(OnboardingActivity::class.java.name, AppRun.routeFrom(screen)?.component?.className)
            // The outer runUntil repeats both reads until each of them matches.
            assertTrue(AppRun.runUntil {
                awaitValue(prefs::getSelectedLanguage) == "es" && awaitValue(prefs::getSelectedLanguageName) == "Español"
            })
            // Built without the isFromSplash extra; it should read the stored choice back and run
            // with the es locale.
            val next = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
            assertTrue(AppRun.runUntil { next.findViewById<TextView>(R.id.tvLanguage).text == "Español" })
            assertEquals("es", next.resources.configuration.locales[0].language)
        } finally {
            // The stored language and the static selectedLanguageName are both reset, so later
            // tests in the same process start from English.
            prefs.setLanguageSelected("en")
            prefs.setLanguageNameSelected("English")
            AppRun.runUntil { awaitValue(prefs::getSelectedLanguage) == "en" && awaitValue(prefs::getSelectedLanguageName) == "English" }
            BaseActivity.selectedLanguageName = "English"
            Locale.setDefault(locale)
        }
    }

    @Test
    fun onboardingPagesPastItsUnfilledAdPageAndDoneGoesHome() {
        val prefs = unpaidStart()
        AppRun.online()
        // Set and confirmed false before the activity is built, so the true checked at the end can
        // only come from finishing onboarding.
        prefs.setOnboardingDone(false)
        AppRun.runUntil { awaitValue(prefs::getOnboardingDone) == false }
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.onboardingViewPager)
        val button = screen.findViewById<Button>(R.id.mainButton)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the title is null
        // until the holder for the current item is laid out.
        val title = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            ?.itemView?.findViewById<TextView>(R.id.textTitle)?.text }
        assertTrue(AppRun.runUntil { title() == "Speak and Translate" })
        // One indicator for each of the four pages.
        assertEquals(4, screen.findViewById<ViewGroup>(R.id.layoutOnboardingIndicators).childCount)
        // Back on the first page must not finish the activity.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        button.performClick()
        assertTrue(AppRun.runUntil { title() == "Camera Translation" && button.text == "Next" })
        button.performClick()
        // On page index 2, the ad page, the main button is hidden, so the test moves to index 3 by
        // setting currentItem directly.
        assertTrue(AppRun.runUntil { pager.currentItem == 2 && !button.isVisible })
        pager.currentItem = 3
        assertTrue(AppRun.runUntil { title() == "Text Translation" && button.isVisible && button.text == "Done" })
        // Done should start HomeActivity, finish this screen and store the onboarding flag as
        // true.
        button.performClick()
        assertEquals(HomeActivity::class.java.name, AppRun.routeFrom(screen)?.component?.className)
        assertTrue(screen.isFinishing)
        assertTrue(AppRun.runUntil { awaitValue(prefs::getOnboardingDone) == true })
        // The ad page's close button ends onboarding the same way.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        again.finishOnboarding()
        assertEquals(HomeActivity::class.java.name, AppRun.routeFrom(again)?.component?.className)
        assertTrue(again.isFinishing)
    }
}
