/*
 * Turns on edge-to-edge drawing for a window in one of two ways: by hiding the system bars, or by
 * keeping them and padding views by their sizes. Both methods do nothing below API 35
 * (VANILLA_ICE_CREAM). Callers pass the window and its root view. No state is kept between calls,
 * but each padding call installs an insets listener that replaces any earlier one on that root
 * view.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object EdgeToEdgeHelper {
    /**
     * Enables immersive edge-to-edge mode where the content goes edge to edge
     * and system bars are hidden.
     */
    fun enableImmersive(window: Window, rootView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The insets controller is built only once the root view is attached; otherwise the
            // same three steps are put off to the first attach.
            if (rootView.isAttachedToWindow) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val insetsController = WindowInsetsControllerCompat(window, rootView)
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing the listener first makes the setup run on the first attach
                        // only, not again after a later detach and reattach.
                        rootView.removeOnAttachStateChangeListener(this)
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                        val insetsController = WindowInsetsControllerCompat(window, rootView)
                        insetsController.hide(WindowInsetsCompat.Type.systemBars())
                        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * Enables edge-to-edge mode but adds padding to the root view so that
     * its contents are kept inside the safe area of the system bars.
     */
    fun enableWithPadding(window: Window, rootView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // A drawer root is not padded itself; the padding goes to its content and navigation
            // children.
            if (rootView is androidx.drawerlayout.widget.DrawerLayout) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val drawerLayout = v as androidx.drawerlayout.widget.DrawerLayout
                    val contentHome = drawerLayout.findViewById<View>(com.ixnevio.voicetyping.voicetexttranslator.R.id.contentHome)
                    if (contentHome != null) {
                        // For a 63 px status bar and a 48 px navigation bar, the content gets
                        // padding (0, 63, 0, 48), and any side padding it had is lost.
                        contentHome.setPadding(0, systemBars.top, 0, systemBars.bottom)
                    }

                    val navView = drawerLayout.findViewById<com.google.android.material.navigation.NavigationView>(com.ixnevio.voicetyping.voicetexttranslator.R.id.navView)
                    if (navView != null) {
                        // Only the top padding follows the status bar; the other sides keep their values.
                        navView.setPadding(
                            navView.paddingLeft,
                            systemBars.top,
                            navView.paddingRight,
                            navView.paddingBottom
                        )
                    }
                    // The insets are passed back unchanged rather than consumed.
                    insets
                }
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Same arithmetic as the drawer branch, applied to the root itself; left and
                    // right padding are always set to zero.
                    v.setPadding(0, systemBars.top, 0, systemBars.bottom)
                    insets
                }
            }
        }
    }
}
