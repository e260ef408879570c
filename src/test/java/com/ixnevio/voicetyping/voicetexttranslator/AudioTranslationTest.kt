/*
 * Drives the audio tab end to end under Robolectric against stub transcription and translation
 * servers. It writes real WAV clips with command-line tools, feeds them in through the result of
 * the upload button's picker, and checks the transcript, the translation, the toasts and what is
 * visible. openAudioTab must run first in each test: it starts the servers, grants media-audio
 * access, stores the subscription flag and language positions, and opens HomeActivity on the audio
 * tab. screen and text look the fragment up again on every read, so they stay valid after the tab
 * is left and reopened.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.mlkit.common.model.RemoteModelManager
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio.AudioTranslation
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** J7: an audio file picked on the audio tab is transcribed by the stub server, shown, translated and shown. */
@RunWith(RobolectricTestRunner::class)
class AudioTranslationTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var home: HomeActivity
    /**
     * Re-read on each access because navigation replaces the fragment; it is null while another
     * tab's fragment is in the container.
     */
    private val screen get() = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        .childFragmentManager.fragments.firstOrNull() as? AudioTranslation
    /**
     * Throws if the audio fragment is missing or has no view, so use it only after the tab has
     * opened.
     */
    private fun text(id: Int) = screen!!.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The file name comes from the command's content hash, so each distinct command gets its own
     * file; the OUT placeholder is replaced by the file's path, and the tool must exit with 0 or
     * the assertion fails.
     */
    private fun clip(vararg command: String) = File(tmp.root, "${command.contentHashCode()}.wav").also { file ->
        assertEquals(0, ProcessBuilder(command.map { if (it == "OUT") file.path else it }).inheritIO().start().waitFor())
    }
    /**
     * Needs espeak-ng on the path; it renders the words in US English at 130 words per minute.
     */
    private fun speech(words: String) = clip("espeak-ng", "-v", "en-us", "-s", "130", "-w", "OUT", words)
    /**
     * Needs sox on the path; it writes 1.5 seconds of 16-bit mono silence at 22050 Hz from the
     * null input.
     */
    private fun silence() = clip("sox", "-n", "-r", "22050", "-c", "1", "-b", "16", "OUT", "trim", "0", "1.5")

    private fun openAudioTab(subscribed: Boolean) {
        StubServers.start("audio_server.py", "audio.base.url")
        StubServers.translation()
        AppRun.startProcess()
        AppRun.online()
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        SharedPreferenceData.putBoolean(AppRun.app, subscribed)
        // Positions 13 and 22 index the app's language list; the wait at the end expects position
        // 22 to show as Spanish.
        SharedPreferences.saveSelectedInputPosition(AppRun.app, 13)
        SharedPreferences.saveSelectedOutputPosition(AppRun.app, 22)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets the home screen settle for five seconds before the tab switch.
        AppRun.runUntil(5) { false }
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_audio
        // Ready once the audio fragment has a view and its output label reads Spanish, which shows
        // the stored position was applied.
        assertTrue(AppRun.runUntil { screen?.view != null && text(R.id.spOutputText) == "Spanish" })
    }

    /** Taps upload and answers the system's audio picker with [file]; waits until [done]. */
    private fun pick(file: File, done: () -> Boolean) {
        // Cleared first, so a done condition that counts toasts sees only this pick's messages.
        ShadowToast.reset()
        screen!!.requireView().findViewById<View>(R.id.uploadFile).performClick()
        // Takes the picker request started by the upload tap; it must ask for any audio type.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals("audio/*", request.intent.type)
        // Answers as the system picker would, with a file URI pointing at the clip.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Allows up to sixty seconds for the stub transcription; whether done ever held is not
        // asserted here, so callers check afterwards.
        AppRun.runUntil(60, done)
    }

    /**
     * Reads a number from the stub server's clear endpoint by keeping only the digit characters of
     * the reply; a reply with no digits throws NumberFormatException.
     */
    private fun cleared() = URL(System.getProperty("audio.base.url") + "clear").readText().filter(Char::isDigit).toInt()

    private fun assertTranslated(keyWord: String) {
        val input = text(R.id.editText)
        val output = text(R.id.outputText)
        // The transcript is the failure message, so a miss shows what was heard.
        assertTrue(input, input.contains(keyWord))
        // The output must be non-blank and must differ both from the input and from the app's
        // failure text.
        assertTrue(output.isNotBlank() && output != input && output != "Fail to Translate")
        // Both texts must also be on screen, not just set on hidden views.
        assertTrue(AppRun.visibleTexts(home.window.decorView).containsAll(listOf(input, output)))
    }

    @Test
    fun pickedClipIsTranscribedThenTranslatedOnTap() {
        openAudioTab(subscribed = false)
        // The count is taken before the pick; after transcription it must rise within five
        // seconds.
        val cleared = cleared()
        pick(speech("the price of oil")) { text(R.id.editText).isNotEmpty() }
        assertTrue(AppRun.runUntil(5) { cleared() > cleared })
        // For a non-subscriber the result card stays hidden until Translate is tapped.
        assertEquals(View.GONE, screen!!.requireView().findViewById<View>(R.id.outputCard).visibility)
        screen!!.requireView().findViewById<View>(R.id.btnTranslate).performClick()
        AppRun.runUntil { text(R.id.outputText).isNotEmpty() }
        assertTranslated("price")
    }

    @Test
    fun subscriberDownloadsTheShownPairAndGetsTheTranslationWithoutTapping() {
        // These static codes name a different pair, so the download assertion below shows that the
        // download follows the languages shown on the tab rather than these codes.
        LanguageBottomSheet.inputCode = "fr-FR" // as another tab leaves them
        LanguageBottomSheet.outputCode = "ca-ES"
        // Emptied so the set checked below holds only what this test downloads.
        RemoteModelManager.downloaded.clear()
        openAudioTab(subscribed = true)
        val input = screen!!.requireView().findViewById<TextView>(R.id.inputButton)
        // Before the download the input button reads Download; after it, the button shows the
        // delete-model text.
        assertEquals(home.getString(R.string.download), input.text.toString())
        input.performClick()
        AppRun.runUntil(10) { input.text == home.getString(R.string.deleteModelText) }
        assertEquals(setOf("en", "es"), RemoteModelManager.downloaded.toSet())
        // A subscriber gets the translation without tapping Translate, so the wait is on the
        // output text itself.
        pick(speech("where is the hotel")) { text(R.id.outputText).isNotEmpty() }
        assertTranslated("where")
    }

    @Test
    fun silentClipShowsTheFailureAndNoText() {
        openAudioTab(subscribed = false)
        // Silence should produce a failure toast, so the wait ends at the first toast shown.
        pick(silence()) { ShadowToast.shownToastCount() > 0 }
        assertEquals("Empty transcription", ShadowToast.getTextOfLatestToast())
        // The empty icon shows and the result card stays hidden, so nothing from the failed clip
        // is displayed.
        assertEquals(View.VISIBLE, screen!!.requireView().findViewById<View>(R.id.emptyIcon).visibility)
        assertEquals(View.GONE, screen!!.requireView().findViewById<View>(R.id.outputCard).visibility)
    }

    @Test
    fun afterLeavingAndReturningAFailureIsReportedOnce() {
        // Leaves for the voice tab and comes back before picking, so the reopened fragment has to
        // report the failure by itself.
        openAudioTab(subscribed = false)
        val nav = home.findNavController(R.id.fragmentContainer)
        nav.navigate(R.id.navigation_voice)
        // Waits until the audio fragment has left the container.
        AppRun.runUntil(3) { screen == null }
        nav.popBackStack()
        assertTrue(AppRun.runUntil { screen?.view != null })
        pick(silence()) { ShadowToast.shownToastCount() > 0 }
        // Two more seconds give a duplicate toast time to appear before the count is checked.
        AppRun.runUntil(2) { false }
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
