@file:JvmName("SomeextensionfunctionsKt")

package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Copies plain text to the clipboard. requireContext throws if the fragment is not attached.
 */
fun Fragment.copyText(text: String) {
    val clipboard =  requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Returns an empty string when there is no clip. Otherwise it returns the first item's text, which
 * may be null.
 */
fun Fragment.getTextFromClipboard(context: Context): CharSequence? {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    return if (clipboard.hasPrimaryClip()) {
        clipboard.primaryClip?.getItemAt(0)?.text
    } else {
        ""
    }
}

/**
 * Uses the host activity, so the fragment must be attached.
 */
fun Fragment.showToast(text: String) {
    Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT)
        .show()
}
