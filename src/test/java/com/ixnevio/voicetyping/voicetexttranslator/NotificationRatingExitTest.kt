/*
 * Covers the notification inbox, the rating dialog and the exit sheet under Robolectric. push
 * sends a broadcast with the cloud-messaging receive action, limited to the app's own package and
 * carrying string extras; the notification test checks what PrefStore keeps from such pushes and
 * what NotificationActivity does with the stored one. home starts an unpaid process, stores and
 * confirms the rate_us_db_key flag, builds HomeActivity and drains the activities it started, so
 * later nextStartedActivity calls see only what the test causes. The exit tests open the sheet or
 * the rating dialog with a back press, depending on that flag.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.navigation.NavigationView
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.NotificationActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.ExitBottomSheetDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class NotificationRatingExitTest {
    /**
     * setPackage limits delivery to this app's receivers; each pair becomes a string extra.
     */
    private fun push(vararg extras: Pair<String, String>) = AppRun.app.sendBroadcast(
        Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(AppRun.app.packageName)
            .apply { extras.forEach { putExtra(it.first, it.second) } }
    )

    private fun home(rated: Boolean): Pair<HomeActivity, PrefStore> {
        val prefs = unpaidStart()
        prefs.saveBoolean("rate_us_db_key", rated)
        // Waits until the written flag reads back, so HomeActivity is built with the intended
        // rated state.
        AppRun.runUntil { awaitValue<Boolean> { prefs.getBoolean("rate_us_db_key", it) } == rated }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Drains every start the shadow recorded during setup; the loop ends when the queue
        // returns null.
        while (shadowOf(home).nextStartedActivity != null) continue
        return home to prefs
    }

    private fun exitSheet(home: HomeActivity): ExitBottomSheetDialog {
        home.onBackPressedDispatcher.onBackPressed()
        // Waits until the sheet is resumed, so its binding exists when the caller clicks its
        // buttons.
        assertTrue(AppRun.runUntil { home.supportFragmentManager.findFragmentByTag(ExitBottomSheetDialog.TAG)?.isResumed == true })
        return home.supportFragmentManager.findFragmentByTag(ExitBottomSheetDialog.TAG) as ExitBottomSheetDialog
    }

    @Test
    fun pushedNotificationIsShownTranslatedCopiedSharedAndDeleted() {
        val prefs = unpaidStart()
        prefs.deleteNotification()
        // A push with a title but no body should store nothing and leave no new-notification flag.
        push("title" to "No body")
        assertTrue(AppRun.runUntil { awaitValue(prefs::getNotification) == null && awaitValue(prefs::hasNewNotification) == false })
        // Each push replaces the stored notification, so only "Hello" remains; waiting after each
        // push keeps the second from being checked against the first.
        for (title in listOf("Old news", "Hello")) {
            push("title" to title, "body" to "How are you?")
            assertTrue(AppRun.runUntil { awaitValue(prefs::getNotification)?.title == title })
        }
        assertEquals(true, awaitValue(prefs::hasNewNotification))
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertTrue(AppRun.runUntil { screen.findViewById<TextView>(R.id.tvNotificationTitle).text == "Hello" })
        // Opening the notification screen should clear the new-notification flag.
        assertTrue(AppRun.runUntil { awaitValue(prefs::hasNewNotification) == false })
        // Title and body joined by a newline, expected in the copy, share and translate paths
        // alike.
        val text = "Hello\nHow are you?"
        screen.findViewById<View>(R.id.ivCopy).performClick()
        assertEquals(text, AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        screen.findViewById<View>(R.id.ivShare).performClick()
        // Share starts a chooser; the send intent itself sits in its EXTRA_INTENT extra.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT))
        screen.findViewById<View>(R.id.btnTranslate).performClick()
        val translate = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, translate.component?.className)
        assertEquals(text, translate.getStringExtra("text"))
        screen.findViewById<View>(R.id.ivDelete).performClick()
        // Delete asks for confirmation first; the positive button confirms, after which the
        // placeholder shows and the store is empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val placeholder = screen.findViewById<View>(R.id.tvPlaceholder)
        assertTrue(AppRun.runUntil { placeholder.isVisible && awaitValue(prefs::getNotification) == null })
    }

    @Test
    fun ratingTakesFeedbackOnlyWithTextOrSendsFiveStarsToTheStore() {
        val (home, prefs) = home(rated = false)
        // The NavigationView is the drawer layout's second child.
        val drawer = home.findViewById<ViewGroup>(R.id.drawerLayout).getChildAt(1) as NavigationView
        val dialog = home.ratingDialog
        // A lambda, so the button is looked up on each use.
        val submit = { dialog.findViewById<Button>(R.id.btnSubmit) }
        // performIdentifierAction runs the menu item's handler as a tap would, and idling the main
        // looper lets posted work show the dialog before the checks.
        val rate = { drawer.menu.performIdentifierAction(R.id.nav_rate_us, 0); shadowOf(Looper.getMainLooper()).idle() }
        rate()
        assertTrue(dialog.isShowing)
        assertEquals("Rate us", submit().text)
        // Tapping the second star gives a rating of 2, which turns the button into Feedback; with
        // empty text it only shows a toast and the dialog stays open.
        dialog.findViewById<ViewGroup>(R.id.simpleRatingBar).getChildAt(1).performClick()
        assertEquals("Feedback", submit().text)
        submit().performClick()
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.editText).setText("Too slow")
        submit().performClick()
        assertFalse(dialog.isShowing)
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // With 2 stars and "Too slow", the mail body is "Rating: 2/5\nfeedback: Too slow".
        assertEquals("Rating: 2/5\nfeedback: Too slow", mail.getStringExtra(Intent.EXTRA_TEXT))
        rate()
        // Outside the exit path, Thanks only closes the dialog and does not finish the activity.
        dialog.findViewById<View>(R.id.btnThanks).performClick()
        assertFalse(dialog.isShowing || home.isFinishing)
        rate()
        // A rating of 4.5 should send the user to the store listing for this package instead of
        // asking for feedback.
        dialog.findViewById<BaseRatingBar>(R.id.simpleRatingBar).setRating(4.5f)
        submit().performClick()
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity?.dataString)
        rate()
        // A fresh opening shows "Rate us" again, and submitting it unchanged also opens the store
        // listing, after which the rated flag reads true.
        assertEquals("Rate us", submit().text)
        submit().performClick()
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(AppRun.runUntil { awaitValue<Boolean> { prefs.getBoolean("rate_us_db_key", it) } == true })
    }

    @Test
    fun exitSheetNoStaysAndYesClosesTheApp() {
        val (home, _) = home(rated = true)
        // No dismisses the sheet and the activity stays; Yes then finishes it.
        exitSheet(home).binding.btnNo.performClick()
        assertTrue(AppRun.runUntil { home.supportFragmentManager.findFragmentByTag(ExitBottomSheetDialog.TAG) == null })
        assertFalse(home.isFinishing)
        exitSheet(home).binding.btnYes.performClick()
        assertTrue(home.isFinishing)
    }

    /** The exit callback ends in exitProcess(0); a security manager stops that exit in the test JVM. */
    @Test
    fun exitBeforeRatingAsksToRateAndThanksClosesTheApp() {
        val (home, _) = home(rated = false)
        // Unrated, the back press shows the rating dialog instead of the exit sheet.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.runUntil { home.ratingDialog.isShowing })
        // Carries the exit status, so the catch can check that exitProcess was called with 0.
        class ExitStopped(val status: Int) : SecurityException()
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            // Left empty so that installing the manager and the code run afterwards are not
            // blocked by permission checks; only checkExit throws.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitStopped(status)
        })
        try {
            home.ratingDialog.findViewById<View>(R.id.btnThanks).performClick()
            // Reached only if the click returned without trying to exit.
            fail("exitProcess did not run")
        } catch (e: ExitStopped) {
            assertEquals(0, e.status)
        } finally {
            // Removing the manager lets later tests in this JVM run without it.
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(null)
        }
        // The dialog is already closed and the activity finishing by the time the exit is
        // attempted.
        assertFalse(home.ratingDialog.isShowing)
        assertTrue(home.isFinishing)
    }
}
