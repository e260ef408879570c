/*
 * Drives the dictionary tab of HomeActivity under Robolectric against a stub server started from
 * dictionary_server.py with the dictionary.base.url key. Each test calls open first, which starts
 * the stub, calls AppRun's startProcess and online, builds the activity and navigates to the
 * dictionary destination. shown waits for the DictionaryFragment's view and binds it. Typed and
 * spoken lookups both go through awaitAnswer, which ends its wait once a toast appears or the
 * pager gets a new adapter whose first page is shown. Pages are found by the tag
 * FragmentStateAdapter gives them, and their text is read from those page fragments' views.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentDictionaryBinding
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary.DictionaryFragment
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Dictionary lookup (J8): the dictionary tab of HomeActivity asks the WordNet stub server. */
@RunWith(RobolectricTestRunner::class)
class DictionaryLookupTest {
    /**
     * Set only in open, so every test must call open before home, shown or page are used.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * A getter rather than a stored value, so each use asks the controller for its current
     * activity, including after recreate.
     */
    private val home get() = controller.get()

    private fun open(): FragmentDictionaryBinding {
        StubServers.start("dictionary_server.py", "dictionary.base.url")
        AppRun.startProcess()
        AppRun.online()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppRun.runUntil(5) { true }
        // Navigates by destination id inside the nav host held in fragmentContainer.
        home.findNavController(R.id.fragmentContainer).navigate(R.id.navigation_dictionary)
        return shown()
    }

    private fun shown(): FragmentDictionaryBinding {
        // fragment() stays null until the nav host's child manager holds a DictionaryFragment, so
        // this also waits for the navigation itself.
        AppRun.runUntil(5) { fragment()?.view != null }
        // If the wait gave up, fragment()!! or requireView throws here and ends the test.
        return FragmentDictionaryBinding.bind(fragment()!!.requireView())
    }

    /**
     * Returns null when the host is missing or shows another destination, which the
     * back-navigation test relies on to see that the tab was left.
     */
    private fun fragment() = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        ?.childFragmentManager?.fragments?.filterIsInstance<DictionaryFragment>()?.firstOrNull()

    /**
     * Returns only after awaitAnswer sees an answer, so callers can read pages or toasts straight
     * away.
     */
    private fun FragmentDictionaryBinding.lookUp(word: String) = awaitAnswer {
        etWord.setText(word)
        icSearchDictionary.performClick()
    }

    /** Taps the mic and answers the recognizer's intent with [heard]. */
    private fun FragmentDictionaryBinding.say(heard: String) = awaitAnswer {
        // The permission is granted before the click, and the click is expected to start a
        // recognition activity for result, which the next lines fetch and answer.
        shadowOf(home.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        icMicDictionary.performClick()
        val stt = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, stt.intent.action)
        // Replies with RESULT_OK and a one-element results list, as a recognizer would with a
        // single hypothesis.
        shadowOf(home).receiveResult(stt.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(heard)))
    }

    private fun FragmentDictionaryBinding.awaitAnswer(action: () -> Unit) {
        // A successful lookup is detected by the pager holding a different adapter object (!==),
        // not by a change in item count.
        val before = vpResult.adapter
        // Without this reset, a toast left from an earlier lookup would end the wait at once.
        ShadowToast.reset()
        action()
        // && binds tighter than ||, so this reads: a toast exists, or (the adapter changed and its
        // first page is shown).
        AppRun.runUntil {
            ShadowToast.getLatestToast() != null || vpResult.adapter !== before &&
                pageOf(vpResult, 0)?.view?.isShown == true
        }
    }

    /** The page at [position]: FragmentStateAdapter tags each page "f" and its item id. */
    private fun pageOf(pager: ViewPager2, position: Int) =
        pager.adapter?.let { fragment()!!.childFragmentManager.findFragmentByTag("f${it.getItemId(position)}") }

    /**
     * Rebinds the current fragment's view on every call, so it still works after recreate, when a
     * binding taken before would belong to the old view.
     */
    private fun page(position: Int) = pageOf(FragmentDictionaryBinding.bind(fragment()!!.requireView()).vpResult, position)!!.requireView()

    private fun pageText(position: Int = 0) = AppRun.visibleTexts(page(position)).joinToString("\n")

    @Test
    fun wordsAreLookedUpAndTheirMeaningsPaged() {
        val b = open()
        b.lookUp("dog")
        assertEquals(2, b.vpResult.adapter!!.itemCount)
        assertTrue(b.dotsIndicator.isShown)
        val dog = pageText()
        assertTrue(dog, dog.contains("1. NOUN") && dog.contains("domesticated by man") &&
            dog.contains("the dog barked all night") && dog.contains("Canis familiaris"))

        // The heard phrase is "quick march", yet only "quick" should land in the field and be
        // looked up.
        b.say("quick march")
        assertEquals("quick", b.etWord.text.toString())
        val noun = pageText()
        assertTrue(noun, noun.contains("highly sensitive to pain") && !noun.contains("Example"))
        // page(1) throws until the second page fragment exists, hence runCatching with false as
        // the fallback while waiting.
        b.vpResult.currentItem = 1
        AppRun.runUntil(3) { runCatching { page(1).isShown }.getOrDefault(false) }
        assertTrue(pageText(1).let { it.contains("2. ADJECTIVE") && it.contains("accomplished rapidly") && it.contains("nimble") })
        // The speak icon on page 1 should read that page's definitions; the TextToSpeech shadow
        // keeps the last spoken text.
        page(1).findViewById<View>(R.id.ivSpeakDefinition).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(tts.lastSpokenText.startsWith("accomplished rapidly and without delay\nhurried and brief"))

        b.lookUp("harbor")
        // Counting exact matches checks that the variant spelling appears once and is not repeated
        // on the page.
        assertEquals(1, AppRun.visibleTexts(page(0)).count { it == "harbour" })
    }

    @Test
    fun digitsAreRefusedAndAnUnknownWordIsNotFound() {
        val b = open()
        b.etWord.setText("cat")
        // Appending "9" must leave "cat", so the field drops digits as they are typed.
        b.etWord.append("9")
        assertEquals("cat", b.etWord.text.toString())

        b.lookUp("zzqxv")
        assertEquals("No word found!", ShadowToast.getTextOfLatestToast())
        assertFalse(b.vpResult.isShown)
        assertEquals(View.VISIBLE, b.tvPlaceholder.visibility)
    }

    @Test
    fun leavingAndReturningLeavesOneListenerAndOneCollector() {
        open()
        val nav = home.findNavController(R.id.fragmentContainer)
        nav.navigate(R.id.navigation_voice)
        // Waits until the dictionary fragment is gone, which shows that navigation to the voice
        // tab happened.
        AppRun.runUntil(3) { fragment() == null }
        assertTrue(AppRun.bottomBarStaysWithKeyboard(home))
        nav.popBackStack()
        // Reset just before one lookup, so a count of 1 means the return did not leave a second
        // handler that also counts.
        GlobalObjects.dialogShowCounter = 0
        shown().lookUp("dog")
        assertEquals(1, GlobalObjects.dialogShowCounter)
    }

    @Test
    fun pagesShowTheirWordAfterTheScreenIsRecreated() {
        open().lookUp("dog")
        // Each recreate discards the old fragment; shown and page bind the new one, so the checks
        // read the rebuilt screen.
        controller.recreate()
        shown().lookUp("dog")
        assertTrue(pageText().contains("domesticated by man"))
        controller.recreate()
        shown().lookUp("quick")
        assertTrue(pageText().contains("highly sensitive to pain"))
    }
}
