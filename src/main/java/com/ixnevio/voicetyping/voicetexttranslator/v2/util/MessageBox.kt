/*
 * Shows a dialog with OK and Cancel buttons and reports the user's choice through an optional
 * callback. The public function forwards to a private builder, leaving the title empty.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.ixnevio.voicetyping.voicetexttranslator.R

private const val TAG = "MessageBox"

fun Context.showMessageBox(message: String, positiveButtonClick: ((Boolean) -> Unit)? = null) {
    showMyMessageBox(message = message, positiveButtonClick = positiveButtonClick)
}

private fun Context.showMyMessageBox(
    title: String = "",
    message: String,
    positiveButtonClick: ((Boolean) -> Unit)? = null
) {
    try {
        // OK reports true and Cancel reports false. Dismissing with back or by tapping outside,
        // which setCancelable(true) allows, calls neither, so the caller may never be called back.
        AlertDialog
            .Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.ok),
            ) { it, _ ->
                positiveButtonClick?.invoke(true)
                it.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { it, _ ->
                positiveButtonClick?.invoke(false)
                it.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    } catch (e: Exception) {
        // Any failure to build or show the dialog is only logged, and the callback is not invoked.
        Log.e(TAG, "showMessageBox: comes in exception  and excip = ${e.message}")
    }
}
