/*
 * Robolectric tests that start the app's screens straight from their classes and check what each
 * shows and does: the splash and notification screens, both subscription screens, the language
 * list, the v1utils MainActivity and SplashScreen, and the v2 MainActivity with its three pages.
 * unpaid runs before every test, starting the process through AppRun and storing false with
 * SharedPreferenceData. start builds an activity through setup and then drains the main looper.
 * page and historyShown read state from a started MainActivity and its history page. Asynchronous
 * results are polled with AppRun.runUntil or reached by idling the main looper, in one test after
 * a real sleep.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2

import android.app.Activity
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ixnevio.voicetyping.voicetexttranslator.AppRun
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.StubServers
import com.ixnevio.voicetyping.voicetexttranslator.awaitValue
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.NotificationModel
import com.ixnevio.voicetyping.voicetexttranslator.subscription.SharedPreferenceData
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.SplashScreen
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.AppConstants
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.LanguagesListActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.MainActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.NotificationActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.SplashScreenActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.Subscription2Activity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.SubscriptionActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.TestSplashActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs.ExitBottomSheetFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs.RatingDialog
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.TranslateFrament
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.dictionery.DictionaryFrag
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.ixnevio.IxneVioFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.MainActivity as V1MainActivity

/** The other versions' screens, started as the app runs them (no route leads there). */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {
    @Before
    fun unpaid() {
        AppRun.startProcess()
        // Stores false before any activity is created, so every screen the test starts sees that
        // value from its first step.
        SharedPreferenceData.putBoolean(AppRun.app, false)
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; idling the
     * paused main looper afterwards runs anything those steps posted, such as handler posts and
     * fragment transactions, before the caller asserts.
     */
    private fun <T : Activity> start(cls: Class<T>): T =
        Robolectric.buildActivity(cls).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Works only on a MainActivity: any other activity throws ClassCastException, and first()
     * throws NoSuchElementException when no attached fragment is a T.
     */
    private inline fun <reified T> Activity.page(): T =
        (this as MainActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** Stores one history row per text, in order, as the voice page saves them. */
    private fun history(vararg texts: String) = thread {
        // The inserts run on a separate thread and join() blocks until they finish, so the rows
        // exist before the test goes on; the seventh argument is i + 1, so history("one", "two")
        // gives "one" 1 and "two" 2.
        texts.forEachIndexed { i, text ->
            (AppRun.app as SpeakApp).appDatabase.translationDao.insertTranslation(
                ConversationModel("English", "en-GB", text, "Spanish", "es-ES", text, i + 1L, 0, false))
        }
    }.join()

    /**
     * Turns the page's class-level list into comparable values: a ConversationModel becomes its
     * inputText and any other entry, such as the AppConstants.ITEM_NATIVE_AD marker, stays as it
     * is, so two rows with an ad between read as [one, ITEM_NATIVE_AD, two].
     */
    private fun historyShown() = IxneVioFragment.dataList.map { (it as? ConversationModel)?.inputText ?: it }

    /**
     * A missing id gives a null view and fails just like a hidden one, because null == true is
     * false; the failure message names the activity class.
     */
    private fun assertShown(activity: Activity, id: Int) =
        assertTrue(activity.javaClass.name, activity.findViewById<View>(id)?.isShown == true)

    @Test
    fun eachScreenStartsAndShowsItsLayout() {
        // Each activity is started on its own and checked for one view from its layout; none is
        // finished, and the map holds one entry per class.
        mapOf(
            SplashScreenActivity::class.java to R.id.progressBar,
            TestSplashActivity::class.java to R.id.btnNewApp,
            NotificationActivity::class.java to R.id.tvNoNotification,
            SubscriptionActivity::class.java to R.id.subscribeBtnDialog,
            Subscription2Activity::class.java to R.id.subscribeView,
            V1MainActivity::class.java to R.id.translateButton,
            SplashScreen::class.java to R.id.startButton,
        ).forEach { (cls, id) -> assertShown(start(cls), id) }

        val languages = start(LanguagesListActivity::class.java)
        assertShown(languages, R.id.languagesRecyclerView)
        // The microphone button must fire a speech-recognition intent, which Robolectric records
        // instead of launching and nextStartedActivity hands back.
        languages.findViewById<View>(R.id.ivMike).performClick()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(languages).nextStartedActivity.action)
        val search = languages.findViewById<EditText>(R.id.etSearch)
        search.setText("eng")
        // The close button has to empty the search field that was just filled.
        languages.findViewById<View>(R.id.ivClose).performClick()
        assertEquals("", search.text.toString())
        // getDeclaredMethod sees only methods declared in BaseActivity itself, and
        // Boolean::class.java is Kotlin's primitive boolean, so the method must take (boolean,
        // String) or this throws NoSuchMethodException; isAccessible lets the call reach a
        // non-public method.
        BaseActivity::class.java.getDeclaredMethod("showHideProgressDialog", Boolean::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(languages, true, "Loading languages")
        // The message passed in must appear in the loading dialog's tvLoadingMsg.
        assertEquals("Loading languages", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLoadingMsg).text)

        val main = start(MainActivity::class.java)
        assertShown(main, R.id.viewPager)
        // Each of the three page fragments must be attached with a visible view at the same
        // moment, not just the current page.
        listOf(IxneVioFragment::class.java, TranslateFrament::class.java, DictionaryFrag::class.java).forEach { cls ->
            assertTrue(cls.name, main.supportFragmentManager.fragments.any { cls.isInstance(it) && it.view?.isShown == true })
        }
        // Before setAppIsRated is called, back must show the RatingDialog.
        @Suppress("DEPRECATION") main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog && ShadowDialog.getLatestDialog().isShowing)
        // Once the app is marked rated, back must open the exit sheet instead; idling lets the
        // sheet's show transaction commit after onBackPressed returns, and the cast or dialog!!
        // throws if no sheet with tag bottom was shown.
        SharedPrefUtils.setAppIsRated()
        @Suppress("DEPRECATION") main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((main.supportFragmentManager.findFragmentByTag("bottom") as ExitBottomSheetFragment).dialog!!.isShowing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun mainTabsTurnToTheirPages() {
        val main = start(MainActivity::class.java)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Tab id to expected pager index; after the first tap, each tap must move the pager off
        // the page the previous tap chose, so a tab that does nothing fails.
        for ((tab, page) in listOf(R.id.tvTranslate to 1, R.id.tvDictionery to 2, R.id.tvKeyBoard to 0)) {
            AppRun.tap(main.findViewById(tab))
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    fun notificationScreenReleasesItsSpeechEngineWhenClosed() {
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup()
        // Takes the speech engine that setup created, the latest one Robolectric saw; destroying
        // the activity must call shutdown() on it.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        screen.destroy()
        assertTrue(shadowOf(tts).isShutdown)
    }

    @Test
    fun splashMovesOnToMain() {
        val splash = start(SplashScreenActivity::class.java)
        // Robolectric's paused main looper runs delayed posts only when its clock moves, so six
        // seconds are advanced before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        splash.findViewById<View>(R.id.getStarted).performClick()
        // The click must start MainActivity and leave the splash finishing.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun translateOnTheNotificationScreenOpensMainOnItsTranslatePage() {
        val prefs = (AppRun.app as SpeakApp).prefs
        // A saved notification with the Notification flag set must make MainActivity start
        // NotificationActivity, as checked below.
        prefs.saveNotification(NotificationModel("Hello", "How are you?", null))
        prefs.saveBoolean("Notification", true)
        // The flag is read through awaitValue and polled until it comes back true, so MainActivity
        // starts only after the write can be read.
        assertTrue(AppRun.runUntil { awaitValue<Boolean> { prefs.getBoolean("Notification", it) } == true })
        // nextStartedActivity removes each intent it returns, so this lists, in order, the classes
        // started since the previous call and leaves nothing for the next.
        fun Activity.opened() = generateSequence { shadowOf(this).nextStartedActivity }.map { it.component?.className }.toList()
        val main = start(MainActivity::class.java)
        assertTrue(AppRun.runUntil { NotificationActivity::class.java.name in main.opened() })
        val notification = start(NotificationActivity::class.java)
        val translate = notification.findViewById<View>(R.id.btnTranslate)
        assertTrue(AppRun.runUntil { translate.isShown })
        translate.performClick()
        // The second MainActivity is built with the exact intent the translate button started, as
        // if the system had delivered it.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification).nextStartedActivity).setup().get()
        // A condition that never holds makes runUntil spend its whole limit of 3, giving queued
        // work time to settle before the page index is read.
        AppRun.runUntil(3) { false }
        // The intent must open the translate page, index 1, and must not lead back to the
        // notification screen although the flag was set earlier.
        assertEquals(1, again.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertFalse(NotificationActivity::class.java.name in again.opened())
    }

    @Test
    fun failedTranslationTakesTheSpinnerAway() {
        // With StubServers.translation() and AppRun.online() in place, the test expects this
        // request to fail and the page to report it with a network-issue toast.
        StubServers.translation()
        AppRun.online()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.tvTranslate).performClick()
        val page = main.page<TranslateFrament>()
        page.requireView().findViewById<EditText>(R.id.etTranslate).setText("hello")
        page.requireView().findViewById<View>(R.id.translateView).performClick()
        // A fast failure can come back before the click returns, so the spinner is checked as shown, not as still showing.
        assertSame(page.progressDialog, ShadowDialog.getLatestDialog())
        assertTrue(AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "there seems to be network issue" })
        // Once the failure toast has appeared, that same dialog must have been dismissed.
        assertFalse(page.progressDialog!!.isShowing)
    }

    @Test
    fun translatePageShutsDownEachSpeechEngineItLetsGo() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.tvTranslate).performClick()
        val page = controller.get().page<TranslateFrament>()
        // The engine is polled for up to 5 before being taken, as it may appear only after some
        // waiting.
        assertTrue(AppRun.runUntil(5) { page.textToSpeech != null })
        val first = page.textToSpeech!!
        // A pause and resume must swap in a new engine and shut the old one down.
        controller.pause().resume()
        assertNotSame(first, page.textToSpeech)
        assertTrue(shadowOf(first).isShutdown)
        val second = page.textToSpeech!!
        // Tearing the activity down must shut down whichever engine is current at that point.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(second).isShutdown)
    }

    @Test
    fun historyReloadsKeepOneAdRowAndEndQuietlyOnceThePageIsGone() {
        history("one", "two")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get().page<IxneVioFragment>()
        // With two rows the page is expected to show the ad marker between them.
        val shown = listOf("one", AppConstants.ITEM_NATIVE_AD, "two")
        assertTrue(AppRun.runUntil { historyShown() == shown })
        repeat(2) { page.getDataFromDatabase() } // the page's own reload and the one when its big ad arrives
        // The sleep gives background work from the reloads real time, and idling then runs what it
        // posted; the list must still hold a single ad marker.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, historyShown())
        // One reload is left in flight while the activity is torn down and another starts after
        // destroy; no assertion follows, so the test passes as long as neither throws once the
        // page is gone.
        page.getDataFromDatabase()
        controller.pause().stop().destroy()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        page.getDataFromDatabase() // the big ad arriving after the screen closed
        shadowOf(Looper.getMainLooper()).idle()
    }
}
