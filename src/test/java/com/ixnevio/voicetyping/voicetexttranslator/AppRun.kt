package com.ixnevio.voicetyping.voicetexttranslator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** Runs the app as its host does: the manifest's SpeakApp, startup initializers, the main looper. */
object AppRun {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun startProcess() {
        Robolectric.setupContentProvider(
            InitializationProvider::class.java, "com.ixnevio.voicetyping.voicetexttranslator.androidx-startup"
        )
    }

    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Lets background work and the main looper run until [done] holds, up to [seconds] of real time. */
    fun runUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Launches [activity] and waits for it to start the next screen; returns that intent. */
    fun routeFrom(activity: Activity): Intent? {
        var next: Intent? = null
        runUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Taps [picker], types [query] into the language sheet's search and picks its one match. */
    fun pickLanguage(activity: FragmentActivity, picker: View, query: String) {
        picker.performClick()
        runUntil(5) { activity.supportFragmentManager.fragments.any { it is LanguageBottomSheet && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.first { it is LanguageBottomSheet }.requireView()
        sheet.findViewById<TextView>(R.id.searchBar).text = query
        val list = sheet.findViewById<RecyclerView>(R.id.rcLanguage)
        runUntil(5) { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
    }

    /** Taps [view] as a finger would: scrolls it into sight, then touches its window at the view's centre. */
    fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        check(view.isShown && view.getGlobalVisibleRect(seen) && seen.height() >= view.height && seen.height() > 0) { "$view can't be seen" }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, seen.exactCenterX(), seen.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Halves [activity]'s content view as an opening soft keyboard does; says whether its bottom bar stays shown. */
    fun bottomBarStaysWithKeyboard(activity: Activity): Boolean {
        val content = activity.findViewById<View>(android.R.id.content)
        content.layoutParams = content.layoutParams.apply { height = content.height / 2 }
        runUntil(1) { false }
        val shown = activity.findViewById<View>(R.id.nav_view).visibility == View.VISIBLE
        content.layoutParams = content.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        runUntil(1) { false }
        return shown
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
