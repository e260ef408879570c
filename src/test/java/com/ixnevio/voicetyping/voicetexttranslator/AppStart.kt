/*
 * Starts the app process under Robolectric and launches the launcher activity. It then follows the
 * intent that activity fires into the next screen, prints that screen's visible texts, saves a PNG
 * of it, and checks that the screen reached is LanguagesActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.app.Activity
import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): the launcher screen routes on; the screen reached is printed and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppRun.startProcess()
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The non-null assertion fails the test if no next activity starts within runUntil's
        // default twenty seconds.
        val next = AppRun.routeFrom(splash)!!
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        // The condition never holds, so this just lets the looper and background work run for
        // three seconds before the screen is read and drawn.
        AppRun.runUntil(3) { false }
        println("Screen reached: ${screen.javaClass.name}")
        AppRun.visibleTexts(screen.window.decorView).forEach { println("  $it") }
        AppRun.savePng(screen, File("target/screen.png"))
        println("Saved target/screen.png")
        // Checked last, so the printout and image exist even when the route is wrong.
        assertEquals(LanguagesActivity::class.java, screenClass)
    }
}
