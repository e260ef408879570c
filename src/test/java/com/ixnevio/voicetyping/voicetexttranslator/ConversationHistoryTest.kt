/*
 * Exercises the voice conversation screen, the saved-translation history and the favourites screen
 * under Robolectric. Before each test the process is started and the database deleted, so no rows
 * carry over between tests. Voice tests open HomeActivity with the microphone granted and answer
 * the speech recognizer's request with fixed text. History tests save rows through VoiceViewModel
 * and wait for the lists to refresh. Network state is changed through the connectivity shadow, and
 * every wait goes through AppRun.runUntil, so the main looper and background work advance
 * together.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.common.model.RemoteModelManager
import com.ixnevio.voicetyping.voicetexttranslator.adapters.ConversationAdapter1
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.FavouriteActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.SavedTranslationsActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice.VoiceFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.FavouriteBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.SavedTranslationsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Voice conversation (J6), saved translations (J12) and favourites (J13) on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryTest {
    @Before
    fun freshDatabase() {
        AppRun.startProcess()
        // The name must match the database the app opens, or the delete removes nothing and rows
        // from earlier tests leak in.
        AppRun.app.deleteDatabase("speak_translate_app_doctor_db")
    }

    /** Scrolls row [i] into the list and returns it; the scroll is repeated while the row is missing, since a list
     *  refresh laid out in the same pass keeps the focused row (a star tapped before) in view instead. */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        // The right-hand side always yields false but scrolls again as a side effect, so each
        // polling round retries the scroll.
        AppRun.runUntil(3) { findViewHolderForAdapterPosition(i) != null || false.also { scrollToPosition(i) } }
        // Throws if the row never came into view within three seconds.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun <T : Activity> open(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()

    /** Saves rows dated 1..n through the app's own view model and waits for the history to show them. */
    private fun savedHistory(vararg texts: String): SavedTranslationsActivity {
        val history = open(SavedTranslationsActivity::class.java)
        val vm = ViewModelProvider(history)[VoiceViewModel::class.java]
        // Row i gets date i + 1, so the last text passed is the newest, and its output is the
        // input followed by an exclamation mark.
        texts.forEachIndexed { i, t -> vm.saveTranslation(ConversationModel("English", "en-GB", t, "Spanish", "es-ES", "$t!", i + 1L, 0, false)) }
        // Waits only on the count; the order is checked by the tests themselves.
        AppRun.runUntil { history.adapter!!.currentList.size == texts.size }
        return history
    }

    private lateinit var home: HomeActivity
    private lateinit var voice: Fragment
    /**
     * Read afresh from the fragment's view each time; it throws if the adapter is of another type.
     */
    private val bubbles get() = (voice.requireView().findViewById<RecyclerView>(R.id.rvConversation).adapter as ConversationAdapter1)

    /** HomeActivity opens on the voice tab; the microphone is granted. */
    private fun openVoice() {
        shadowOf(AppRun.app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        home = open(HomeActivity::class.java)
        // first throws if no VoiceFragment is among the container's child fragments.
        voice = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments.first { it is VoiceFragment }
    }

    /** Taps [mic], checks the recognizer is asked for [language], answers [text] as the system does, waits for a bubble or a message. */
    private fun say(mic: Int, text: String, language: String) {
        voice.requireView().findViewById<View>(mic).performClick()
        val asked = shadowOf(home).nextStartedActivityForResult
        // The mic tap must launch the speech recognizer, asking for the given language tag.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        assertEquals(language, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The count is taken before the answer so that the wait below can spot the new bubble.
        val count = bubbles.itemCount
        // Reset so that only a toast caused by this answer ends the wait.
        ShadowToast.reset()
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
        // Ends on either outcome without asserting which one; callers check the bubbles or the
        // toast.
        AppRun.runUntil { bubbles.itemCount == count + 1 || ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun twoMicsGiveBubblesInBothDirectionsThatAreSavedInTheHistory() {
        StubServers.translation()
        AppRun.online()
        openVoice()
        val vm = ViewModelProvider(voice)[VoiceViewModel::class.java]
        // The translateText check at the end confirms that position 22 is Spanish with the tag
        // es-ES.
        vm.selectedOutputLanguagePosition.value = 22
        say(R.id.ivMic, "good morning", "en-GB")
        say(R.id.ivMic, "the house is big", "en-GB")
        say(R.id.ivMic_output, "el perro come", "es-ES")

        val rv = voice.requireView().findViewById<RecyclerView>(R.id.rvConversation)
        val adapter = bubbles
        val models = adapter.currentList
        // viewType 0 marks input-mic bubbles and 1 output-mic ones, kept in the order spoken.
        assertEquals(listOf(0, 0, 1), models.map { it.viewType })
        assertEquals(listOf("good morning", "the house is big", "el perro come"), models.map { it.inputText })
        // The third bubble goes from Spanish to English, so directions follow the mic used.
        assertEquals(listOf("buenos días", "La casa es grande", "The dog eats"), models.map { it.outputText })
        assertEquals("La casa es grande", rv.row(1).findViewById<TextView>(R.id.tvOutputText).text.toString())
        rv.row(0).findViewById<View>(R.id.ivSpeak).performClick()
        // The same shadow is read again after the second tap, so both taps are expected to speak
        // through the last engine created.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Each bubble is spoken in its output language: Spanish for the first, English for the
        // third.
        assertEquals("buenos días" to Locale("es"), tts.lastSpokenText to tts.currentLanguage)
        rv.row(2).findViewById<View>(R.id.ivSpeak).performClick()
        assertEquals("The dog eats" to Locale("en"), tts.lastSpokenText to tts.currentLanguage)

        // Bookmarks every bubble through the adapter's callback rather than a tap.
        models.forEach { adapter.onBookmarkClicked!!(it) }
        val history = open(SavedTranslationsActivity::class.java)
        AppRun.runUntil { history.adapter!!.currentList.size == 3 }
        // History lists them newest first, the reverse of the conversation order.
        assertEquals(models.reversed().map { it.outputText }, history.adapter!!.currentList.map { it.outputText })

        // An output position given with the call names the language it translates to.
        vm.selectedOutputLanguagePosition.value = 0
        // Translates good morning again, which adds a fourth bubble to check against the position
        // passed with the call.
        vm.translateText(0, "good morning", 22)
        AppRun.runUntil { bubbles.itemCount == 4 }
        assertEquals("Spanish" to "es-ES", bubbles.currentList.last().let { it.outputLanguage to it.outputLanguageCode })
    }

    @Test
    fun subscriberDownloadsTheShownPairAndTranslatesOfflineWithTheOutputMic() {
        // Marks the user as subscribed before the screen opens.
        SharedPreferenceData.putBoolean(AppRun.app, true)
        RemoteModelManager.downloaded.clear()
        LanguageBottomSheet.inputCode = "fr-FR" // as the text tab leaves it after French was picked there
        AppRun.online()
        openVoice()
        val input = voice.requireView().findViewById<TextView>(R.id.inputButton)
        AppRun.runUntil(5) { input.isShown }
        // The shown pair starts with no models, so the button offers Download.
        assertEquals(AppRun.app.getString(R.string.download), input.text.toString())
        // Chooses Spanish for the output side through the real language sheet and its search.
        AppRun.pickLanguage(home, voice.requireView().findViewById(R.id.spOutput), "spanish")
        input.performClick()
        AppRun.runUntil(10) { input.text == AppRun.app.getString(R.string.deleteModelText) }
        // English and Spanish, the pair shown, are downloaded rather than French from the static
        // code.
        assertEquals(setOf("en", "es"), RemoteModelManager.downloaded.toSet())

        val cm = AppRun.app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities make the device look offline, so the next two translations must come
        // from the downloaded models.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        say(R.id.ivMic_output, "el perro come", "es-ES")
        say(R.id.ivMic_output, "la casa es grande", "es-ES")
        assertEquals(listOf("The dog eats", "The house is big"), bubbles.currentList.map { it.outputText })
    }

    @Test
    fun speechThatCannotBeTranslatedGivesAMessageAndNoBubble() {
        StubServers.translation()
        openVoice()
        say(R.id.ivMic, "good morning", "en-GB")
        // Without AppRun.online the first attempt reports a translation error.
        assertEquals("Error: Could not translate!", ShadowToast.getTextOfLatestToast())
        val cm = AppRun.app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities, with no transport, make the app report that there is no internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        say(R.id.ivMic, "good morning", "en-GB")
        assertEquals(AppRun.app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        say(R.id.ivMic_output, "goeie more", "af-ZA")
        // An af-ZA answer from the output mic, with no model downloaded for it, gets the
        // download-first message.
        assertEquals("Please Download the Model First then use it offline", ShadowToast.getTextOfLatestToast())
        // None of the three attempts added a bubble.
        assertEquals(0, bubbles.itemCount)
    }

    @Test
    fun historyListsNewestFirstStarsAndDeletes() {
        val history = savedHistory("one", "two", "three")
        val rv = history.findViewById<RecyclerView>(R.id.rvList)
        // Saved with dates 1, 2 and 3, so newest first reads three, two, one.
        assertEquals(listOf("three", "two", "one"), history.adapter!!.currentList.map { it.inputText })

        rv.row(1).findViewById<View>(R.id.ivBookmark).performClick()
        val added = AppRun.app.getString(R.string.addFavourite)
        // Runs the main looper one task at a time, up to a thousand steps, recording after each
        // step the latest toast and whether the middle row is starred.
        val shown = (1..1000).map {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(2)
            ShadowToast.getTextOfLatestToast() to history.adapter!!.currentList[1].isBookMark
        }
        // The added-favourite toast must never show while the row still reads unstarred.
        assertFalse(added to false in shown)
        AppRun.runUntil { history.adapter!!.currentList[1].isBookMark }
        assertEquals(listOf(false, true, false), history.adapter!!.currentList.map { it.isBookMark })
        // The starred row's icon must come from the filled blue star drawable.
        assertEquals(R.drawable.filled_stars_blue, shadowOf(rv.row(1).findViewById<ImageView>(R.id.ivBookmark).drawable).createdFromResId)

        // Deletes the newest row through the adapter callback; the remaining two keep their order.
        history.adapter!!.onDeleteClicked!!(history.adapter!!.currentList[0])
        AppRun.runUntil { history.adapter!!.currentList.size == 2 }
        assertEquals(listOf("two", "one"), history.adapter!!.currentList.map { it.inputText })
    }

    @Test
    fun favouritesShowTheStarredOnesAndUnfavouriteAllEmptiesThem() {
        val history = savedHistory("one", "two", "three")
        val historyList = history.findViewById<RecyclerView>(R.id.rvList)
        // Rows 0 and 2 are three and one, so those two become favourites.
        for (i in listOf(0, 2)) {
            historyList.row(i).findViewById<View>(R.id.ivBookmark).performClick()
            AppRun.runUntil { history.adapter!!.currentList[i].isBookMark }
        }

        // The controller is kept so that the favourites activity can be recreated later.
        val controller = Robolectric.buildActivity(FavouriteActivity::class.java).setup()
        var favourites = controller.get()
        val rv = favourites.findViewById<RecyclerView>(R.id.rvList)
        AppRun.runUntil { favourites.adapter!!.currentList.size == 2 }
        assertEquals(setOf("one", "three"), favourites.adapter!!.currentList.map { it.inputText }.toSet())

        // Loading all, then only the starred, leaves one listener: a new unstarred row stays out.
        val vm = ViewModelProvider(favourites)[SavedTranslationsViewModel::class.java]
        // The current state is captured so that the wait below accepts only a newer one.
        val before = vm.translations.value
        vm.loadTranslations(favourites)
        vm.loadTranslationsWithBookMark(favourites)
        // The first load may publish before the second cancels it; the watch starts from the second's list.
        AppRun.runUntil { vm.translations.value.let { it !== before && (it as? SavedTranslationsState.Success)?.data?.size == 2 } }
        val seen = mutableListOf<SavedTranslationsState>()
        // An unconfined collector records each emitted state on the emitting thread as it arrives.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.translations.collect { seen += it } }
        // An unstarred row is saved from the history side; favourites must not emit a list that
        // includes it.
        ViewModelProvider(history)[VoiceViewModel::class.java].saveTranslation(ConversationModel("English", "en-GB", "four", "Spanish", "es-ES", "four!", 4L, 0, false))
        AppRun.runUntil { history.adapter!!.currentList.size == 4 }
        // Two more seconds give any stray emission time to arrive before the watch stops.
        AppRun.runUntil(2) { false }
        watch.cancel()
        // Every success seen while watching held exactly two rows.
        assertEquals(listOf(2), seen.mapNotNull { (it as? SavedTranslationsState.Success)?.data?.size }.distinct())
        // The first row's text is kept because favourites' order isn't asserted; unstarring that
        // row must leave only the other one.
        val unstarred = favourites.adapter!!.currentList[0].inputText
        rv.row(0).findViewById<View>(R.id.ivBookmark).performClick()
        AppRun.runUntil { favourites.adapter!!.currentList.size == 1 }
        assertEquals(setOf("one", "three") - unstarred, favourites.adapter!!.currentList.map { it.inputText }.toSet())

        favourites.findViewById<View>(R.id.unfavouriteAll).performClick()
        // Recreating the activity before confirming checks that the confirmation sheet opened by
        // unfavouriteAll is still there after the restart.
        favourites = controller.recreate().get()
        val sheet = favourites.supportFragmentManager.fragments.first { it is FavouriteBottomSheet }
        sheet.requireView().findViewById<View>(R.id.confirm).performClick()
        AppRun.runUntil { favourites.adapter!!.currentList.isEmpty() }
        // An emptied favourites list shows the placeholder.
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.tvPlaceholder).visibility)
    }

    @Test
    fun outputMicRowsShowAsBubblesThatDeleteFromFavouritesAndHistory() {
        val history = open(SavedTranslationsActivity::class.java)
        val vm = ViewModelProvider(history)[VoiceViewModel::class.java]
        // Two rows, dated 1 and 2, are saved with 1 and true as the last two arguments; the
        // favourites screen must list both.
        for (d in 1L..2L) vm.saveTranslation(ConversationModel("Spanish", "es-ES", "el perro $d", "English", "en-GB", "the dog $d", d, 1, true))
        AppRun.runUntil { history.adapter!!.currentList.size == 2 }
        val favourites = open(FavouriteActivity::class.java)
        AppRun.runUntil { favourites.adapter!!.currentList.size == 2 }
        // A delete on the favourites screen must also remove the row from history.
        favourites.findViewById<RecyclerView>(R.id.rvList).row(0).findViewById<View>(R.id.ivDelete).performClick()
        assertTrue(AppRun.runUntil { history.adapter!!.currentList.size == 1 })
        history.findViewById<RecyclerView>(R.id.rvList).row(0).findViewById<View>(R.id.ivDelete).performClick()
        // A delete from history must empty both lists.
        assertTrue(AppRun.runUntil { history.adapter!!.currentList.isEmpty() && favourites.adapter!!.currentList.isEmpty() })
    }
}
