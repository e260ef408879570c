/*
 * Extension helpers that UI code calls on a Context or SharedPreferences to check connectivity,
 * animate and fill image views, share the app, show toasts, keep settings and recolor a spinner's
 * selected text. Each helper stands alone, except that getMyPreferences and editPrefs are used
 * together: the first opens the shared settings file and the second batches edits to it. The
 * drawable and spinner helpers catch exceptions, so a bad name or view leaves the UI as it was.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.animation.Bounce
import java.util.Locale

private const val TAG = "AppExt"

fun Context.isInternetConnected(): Boolean {

    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // A network that is still connecting counts as connected, and with no active network the null
    // check returns false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

fun Context.animateButtons(imageView: ImageView) {
    val bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce)
    // Set after loading, so this duration replaces whatever the bounce resource declares.
    bounceAnimation.duration = 1000
    val interpolator = Bounce(0.2, 20.0)
    bounceAnimation.interpolator = interpolator
    imageView.startAnimation(bounceAnimation)
}

fun Context.shareApp() {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    // The share text ends with this app's own package name, so the link follows the application id
    // of the installed build.
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Check out this Translation application : https://play.google.com/store/apps/details?id=" + packageName
    )
    sendIntent.type = "text/plain"
    startActivity(sendIntent)
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.setImage(drawableName: String, imageView: ImageView) {
    try {
        // Lowercasing with a fixed English locale maps names to resource names the same way on
        // every device locale. An unknown name gives id 0, which getDrawable rejects, so the catch
        // runs and the image stays unchanged.
        val id =
            this.resources.getIdentifier(drawableName.lowercase(Locale.ENGLISH), "drawable", packageName)
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, id, theme))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// extension functions for shared preferences
fun Context.getMyPreferences(): SharedPreferences {
    // Every caller opens this one private file, so keys from all screens share one namespace.
    return this.getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE)
}

fun SharedPreferences.editPrefs(editor: SharedPreferences.Editor.() -> Unit) {
    val edit = this.edit()
    // The caller's edits all go into one Editor, and apply() then writes them in the background.
    // If the lambda throws, nothing is saved.
    edit.editor()
    edit.apply()
}


// use this method to change the text color of the spinner view
fun Context.changeSpinnerTextColor(parentView: AdapterView<*>?, colorCode: Int) {
    // Assumes the spinner's first child is the TextView of the selected item. A null parent makes
    // the cast throw, which is logged rather than crashing. colorCode must be a color resource id,
    // not a raw color value.
    try {
        (parentView?.getChildAt(0) as TextView).setTextColor(
            ResourcesCompat.getColor(
                resources,
                colorCode,
                theme
            )
        )
    } catch (e: Exception) {
        Log.e(TAG, "changeSpinnerTextColor: exception in change color = ${e.message}")
    }
}
