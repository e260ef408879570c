/*
 * Drives the home screen's bottom-tab fragments under Robolectric, with translations going to the
 * stub translation server. openHome resets the process, network, subscription flag and saved
 * language pair, then builds HomeActivity through a controller that tests can pause and resume.
 * screen returns whichever fragment the navigation host currently shows, and view, text and click
 * look up views inside it. translate, backToInput and history wrap the free text flow and read
 * saved translations from the activity's view model. Tests change the global translation URL,
 * RemoteModelManager.downloaded and GlobalObjects counters, so openHome resets these and finally
 * blocks restore the URL.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.mlkit.common.model.RemoteModelManager
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.ui.FavouriteActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.NotificationActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.SavedTranslationsActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary.DictionaryFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text.TextFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text.TextPaidFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text.TextResultFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice.VoiceFragment
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.SavedTranslationsState
import com.ixnevio.voicetyping.voicetexttranslator.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Home shell, text translation (free and subscriber), language picker and models, speak/copy/share, nag dialogs. */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * Reads through the controller on every access, so it always refers to the activity the
     * current test built.
     */
    private val home get() = controller.get()

    /**
     * Language positions are saved before the activity is built, because the text screens read
     * them when created. dialogShowCounter and the downloaded model set are reset, so state from
     * an earlier test cannot trigger a dialog or count as a download. The call then waits until a
     * destination fragment has a view.
     */
    private fun openHome(subscribed: Boolean = false, output: Int = SPANISH, intent: Intent? = null) {
        AppRun.startProcess()
        StubServers.translation()
        AppRun.online()
        SharedPreferenceData.putBoolean(AppRun.app, subscribed)
        SharedPreferences.saveSelectedInputPosition(AppRun.app, ENGLISH)
        SharedPreferences.saveSelectedOutputPosition(AppRun.app, output)
        GlobalObjects.dialogShowCounter = 0
        RemoteModelManager.downloaded.clear()
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        AppRun.runUntil(5) { screen()?.view != null }
    }

    /**
     * The navigation host in fragmentContainer marks its current destination as the primary
     * navigation fragment. This is therefore the visible tab or result screen, or null while
     * nothing is shown.
     */
    private fun screen(): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.primaryNavigationFragment

    private fun tab(id: Int) {
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        AppRun.runUntil(5) { screen()?.view != null }
    }

    /**
     * Throws if no screen is shown or the id is missing from it, which the wait conditions rely on
     * to keep polling.
     */
    private fun view(id: Int): View = screen()!!.requireView().findViewById<View>(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun click(id: Int) = view(id).performClick()
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The text tab's spinners show the saved pair once its language list has loaded. */
    private fun textTab() {
        tab(R.id.navigation_text)
        // runCatching covers the time before the new fragment's view exists, when view throws. An
        // empty spinner text means the language list has not loaded yet.
        AppRun.runUntil(5) { runCatching { text(R.id.spOutputText) }.getOrNull().orEmpty().isNotEmpty() }
    }

    /** Types [sentence] on the free text screen, translates it and returns the result screen's output. */
    private fun translate(sentence: String): String {
        (view(R.id.editText) as TextView).text = sentence
        // Resetting toasts first means toast() reports only this attempt. The wait ends on either
        // an output or an error toast, so a failed translation returns an empty string instead of
        // hanging.
        ShadowToast.reset()
        click(R.id.btnTranslate)
        AppRun.runUntil { screen() is TextResultFragment && (text(R.id.outputText).isNotEmpty() || toast() != null) }
        return text(R.id.outputText)
    }

    /**
     * Waits for the input fragment's view as well, since the next translate call writes into it
     * straight away.
     */
    private fun backToInput() {
        click(R.id.backPress)
        AppRun.runUntil(5) { screen() is TextFragment && screen()?.view != null }
    }

    /**
     * The view model is scoped to the activity and reloads on each call. The wait ends when its
     * state becomes Success, whose data may be empty.
     */
    private fun history(): List<ConversationModel> {
        val vm = ViewModelProvider(home)[SavedTranslationsViewModel::class.java]
        vm.loadTranslations(home)
        var list: List<ConversationModel>? = null
        AppRun.runUntil(5) { (vm.translations.value as? SavedTranslationsState.Success)?.data?.also { list = it } != null }
        return list!!
    }

    /**
     * Pops the next activity home started, so each call reads a new entry.
     */
    private fun nextScreen(): String? = shadowOf(home).nextStartedActivity?.component?.className

    /**
     * The OCR tab sends the default free user to PremiumActivity. After the saved translations
     * screen returns OK, the text tab is shown. A second return while already on that tab must not
     * push another text entry onto the back stack.
     */
    @Test
    fun homeShellTabsDrawerAndToolbarMenu() {
        openHome()
        assertTrue(screen() is VoiceFragment)
        tab(R.id.navigation_text)
        assertTrue(screen() is TextFragment && GlobalObjects.isTextScreen)
        tab(R.id.navigation_dictionary)
        assertTrue(screen() is DictionaryFragment && !GlobalObjects.isTextScreen)
        tab(R.id.navigation_ocr)
        assertEquals(PremiumActivity::class.java.name, nextScreen())

        val drawer = home.findViewById<NavigationView>(R.id.navView).menu
        for ((item, target) in listOf(R.id.nav_saved_translations to FavouriteActivity::class.java,
                R.id.nav_languages to LanguagesActivity::class.java, R.id.nav_notifications to NotificationActivity::class.java)) {
            // Each drawer item must start its own activity.
            drawer.performIdentifierAction(item, 0)
            assertEquals(target.name, nextScreen())
        }
        shadowOf(home).clickMenuItem(R.id.action_notification)
        val history = shadowOf(home).nextStartedActivityForResult
        assertEquals(SavedTranslationsActivity::class.java.name, history.intent.component?.className)
        tab(R.id.navigation_voice)
        shadowOf(home).receiveResult(history.intent, Activity.RESULT_OK, null)
        AppRun.runUntil(5) { screen() is TextFragment }
        assertTrue(screen() is TextFragment)
        shadowOf(home).receiveResult(history.intent, Activity.RESULT_OK, null)
        AppRun.runUntil(2) { false }
        assertTrue(screen() is TextFragment)
        assertNotEquals(R.id.navigation_text, home.findNavController(R.id.fragmentContainer).previousBackStackEntry?.destination?.id)
    }

    @Test
    fun notificationTextReachesTheTextScreen() {
        // A text extra on the launch intent opens the text tab with that text already in the
        // input.
        openHome(intent = Intent(AppRun.app, HomeActivity::class.java).putExtra("text", "Good morning, my friend."))
        AppRun.runUntil(5) { screen() is TextFragment }
        assertEquals("Good morning, my friend.", text(R.id.editText))
    }

    /**
     * Both sentences must be saved with their outputs. The stored codes en-GB and es-ES show that
     * positions 13 and 22 map to those locales.
     */
    @Test
    fun freeUserTranslatesTwoSentencesToSpanishAndFindsThemInHistory() {
        openHome()
        textTab()
        assertEquals("English" to "Spanish", text(R.id.spInputText) to text(R.id.spOutputText))
        assertEquals("La casa es grande.", translate("The house is big."))
        backToInput()
        assertEquals("Me gustan leer los libros.", translate("I like to read books."))
        AppRun.runUntil(5) { history().size == 2 }
        assertEquals(
            setOf("The house is big." to "La casa es grande.", "I like to read books." to "Me gustan leer los libros."),
            history().map { it.inputText to it.outputText }.toSet()
        )
        assertTrue(history().all { it.inputLanguageCode == "en-GB" && it.outputLanguageCode == "es-ES" })
    }

    /**
     * Whitespace-only input counts as empty: the prompt toast shows, the screen stays on the text
     * tab and nothing is saved.
     */
    @Test
    fun emptyInputAsksForTextAndTranslatesNothing() {
        openHome()
        textTab()
        (view(R.id.editText) as TextView).text = "   "
        click(R.id.btnTranslate)
        AppRun.runUntil(2) { false }
        assertEquals(home.getString(R.string.please_enter_text), toast())
        assertTrue(screen() is TextFragment)
        assertTrue(history().isEmpty())
    }

    @Test
    fun failedTranslationsShowAnErrorAndSaveNothing() {
        openHome(output = AFRIKAANS)
        textTab()
        translate("The house is big.")
        assertEquals("Error: Could not translate!", toast())
        SharedPreferences.saveSelectedOutputPosition(AppRun.app, SPANISH)
        backToInput()
        AppRun.runUntil(5) { text(R.id.spOutputText) == "Spanish" }
        val url = System.getProperty("translation.base.url")
        // Port 9 here is only an address where the test expects the connection to fail. The
        // finally block restores the stub URL, so later tests are not affected.
        System.setProperty("translation.base.url", "http://127.0.0.1:9/")
        try {
            assertEquals("", translate("The house is big."))
            assertEquals("Error: Could not translate!", toast())
        } finally {
            System.setProperty("translation.base.url", url)
        }
        assertTrue(history().isEmpty())
    }

    @Test
    fun subscriberTranslatesAsTheyType() {
        openHome(subscribed = true)
        textTab()
        assertTrue(screen() is TextPaidFragment)
        (view(R.id.editText) as TextView).text = "Good morning, my friend."
        AppRun.runUntil { text(R.id.outputText).isNotEmpty() }
        assertEquals("Buenos días, mi amigo.", text(R.id.outputText))
        AppRun.runUntil(5) { history().isNotEmpty() }
        assertEquals("Buenos días, mi amigo.", history().single().outputText)
        shadowOf(home).clickMenuItem(R.id.action_notification)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        AppRun.runUntil(2) { false }
        assertTrue(screen() is TextPaidFragment)
    }

    @Test
    fun pickingAndSwappingLanguagesChangesThePair() {
        openHome()
        textTab()
        click(R.id.spOutput)
        AppRun.runUntil(5) { home.supportFragmentManager.fragments.any { it is LanguageBottomSheet && it.isResumed } }
        val sheet = home.supportFragmentManager.fragments.first { it is LanguageBottomSheet }.requireView()
        // A query with no match followed by an empty one must leave the list visible again and
        // textView2 hidden.
        for (query in listOf("klingon", "")) sheet.findViewById<TextView>(R.id.searchBar).text = query
        assertTrue(sheet.findViewById<View>(R.id.rcLanguage).isVisible && !sheet.findViewById<View>(R.id.textView2).isVisible)
        // cata is a search prefix. The static LanguageBottomSheet fields must then hold Catalan
        // and ca-ES.
        AppRun.pickLanguage(home, view(R.id.spOutput), "cata")
        AppRun.runUntil(5) { text(R.id.spOutputText) == "Catalan" }
        assertEquals("Catalan" to "ca-ES", LanguageBottomSheet.outputText to LanguageBottomSheet.outputCode)
        assertEquals("La casa és gran.", translate("The house is big."))
        backToInput()
        AppRun.runUntil(5) { text(R.id.spOutputText) == "Catalan" }
        // Swapping exchanges both names and codes, so the next translation runs from Catalan to
        // English and is saved with those codes.
        click(R.id.ivSwap)
        assertEquals("Catalan" to "English", text(R.id.spInputText) to text(R.id.spOutputText))
        assertEquals("ca-ES" to "en-GB", LanguageBottomSheet.inputCode to LanguageBottomSheet.outputCode)
        assertEquals("The cat sleeps.", translate("El gat dorm."))
        assertEquals("ca-ES" to "en-GB", history().first { it.inputText == "El gat dorm." }.let { it.inputLanguageCode to it.outputLanguageCode })
    }

    @Test
    fun subscriberDownloadsModelsTranslatesOfflineAndDeletes() {
        openHome(subscribed = true)
        textTab()
        assertEquals(home.getString(R.string.download), text(R.id.inputButton))
        val cm = home.getSystemService(ConnectivityManager::class.java)
        // Counted before the download, so the check below catches any callback the download leaves
        // registered.
        val callbacks = shadowOf(cm).networkCallbacks.size
        click(R.id.inputButton)
        AppRun.runUntil(10) { text(R.id.inputButton) == home.getString(R.string.deleteModelText) }
        assertEquals(setOf("en", "es"), RemoteModelManager.downloaded.toSet())
        assertEquals(callbacks, shadowOf(cm).networkCallbacks.size)

        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        (view(R.id.editText) as TextView).text = "The house is big."
        AppRun.runUntil { text(R.id.outputText).isNotEmpty() }
        assertEquals("La casa es grande.", text(R.id.outputText))

        click(R.id.inputButton)
        AppRun.runUntil(5) { text(R.id.inputButton) == home.getString(R.string.download) }
        assertEquals(setOf("es"), RemoteModelManager.downloaded.toSet())
        (view(R.id.editText) as TextView).text = "I like to read books."
        AppRun.runUntil(5) { toast() == "Please Download the Language First then use it offline" }
        assertEquals("Please Download the Language First then use it offline", toast())
    }

    @Test
    fun speakCopyAndShareAResult() {
        openHome()
        textTab()
        translate("The house is big.")
        val result = (screen() as TextResultFragment).binding!!
        result.icSpeak.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech)
        assertEquals("La casa es grande." to "es", tts.lastSpokenText to tts.currentLanguage.language)
        val speaker = (screen() as TextResultFragment).speaker
        speaker.togglePauseResume("Uno. Dos", "es")
        speaker.speakText("Tres", "es") // a direct call ends with its own text
        AppRun.runUntil(2) { false }
        assertEquals("Tres", tts.lastSpokenText)
        result.btnCopy.performClick()
        val clip = home.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("La casa es grande.", clip.getItemAt(0).text.toString())
        result.icShare.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer API levels; the
        // suppression covers only this declaration.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("La casa es grande.", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun subscriptionAndRewardedAdDialogs() {
        openHome()
        textTab()
        GlobalObjects.dialogShowCounter = 1
        translate("The house is big.")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeNow).performClick()
        assertEquals(PremiumActivity::class.java.name, nextScreen())

        click(R.id.inputButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watchAd).performClick()
        AppRun.runUntil(5) { toast() == "Error" }
        assertEquals("Error", toast())
        assertTrue(RemoteModelManager.downloaded.isEmpty())
        assertFalse(text(R.id.inputButton) == home.getString(R.string.deleteModelText))
    }

    @Test
    fun textScreensLeaveNoKeyboardListenerBehind() {
        openHome()
        textTab()
        tab(R.id.navigation_voice)
        assertTrue(AppRun.bottomBarStaysWithKeyboard(home))
        SharedPreferenceData.putBoolean(AppRun.app, true)
        textTab()
        assertTrue(screen() is TextPaidFragment)
        tab(R.id.navigation_voice)
        assertTrue(AppRun.bottomBarStaysWithKeyboard(home))
    }

    @Test
    fun subscriberScreenPausedAndResumedHandlesEachChangeOnce() {
        openHome(subscribed = true)
        textTab()
        repeat(2) { controller.pause().resume() }
        val cm = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        ShadowToast.reset()
        (view(R.id.editText) as TextView).text = "Hi"
        AppRun.runUntil(2) { false }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun offlineWithBothModelsTheResultScreenTranslatesPicksAndSwaps() {
        openHome()
        textTab()
        val vm = ViewModelProvider(home)[VoiceViewModel::class.java]
        listOf("English", "Spanish").forEach { vm.updateDownloadLanguageModel(true, it) }
        // ca is added as well, so the later Catalan pick can translate without a download.
        RemoteModelManager.downloaded.addAll(listOf("en", "es", "ca"))
        val cm = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val url = System.getProperty("translation.base.url")
        System.setProperty("translation.base.url", "http://127.0.0.1:9/")
        try {
            (view(R.id.editText) as TextView).text = "The house is big."
            click(R.id.btnTranslate)
            click(R.id.btnTranslate)
            AppRun.runUntil { screen() is TextResultFragment && text(R.id.outputText).isNotEmpty() }
            assertEquals("La casa es grande.", text(R.id.outputText))
            AppRun.pickLanguage(home, view(R.id.spOutput), "cata")
            AppRun.runUntil { text(R.id.outputText) == "La casa és gran." }
            assertEquals("La casa és gran.", text(R.id.outputText))
        } finally {
            System.setProperty("translation.base.url", url)
        }
        click(R.id.ivSwap)
        click(R.id.ic_speak_input)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech)
        assertEquals("ca", tts.currentLanguage.language)
    }

    /**
     * Positions in the language list, as saved by saveSelectedInputPosition and
     * saveSelectedOutputPosition; 22 is also the Spanish index passed in OcrTest.
     */
    private companion object {
        const val AFRIKAANS = 0
        const val ENGLISH = 13
        const val SPANISH = 22
    }
}
