/*
 * Supplies the main screen with Context-backed helpers: network check, clipboard copy with a
 * toast, hiding the soft keyboard and voice input. Copying and the speech launch are each wrapped
 * in try/catch, so their failures are only logged. promptSpeechInput takes the launching Context
 * as a parameter and uses mContext only to read the prompt string.
 */
package com.example.softkeyboard.v2_9.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.ViewModel

import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity

class MainActivityViewModel(private val mContext: Context): ViewModel() {

    /**
     * The tag is the simple class name of the Context passed in, not of this ViewModel.
     */
    val TAG = mContext::class.java.simpleName




    fun isNetworkConnected(): Boolean {
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts as connected; reachability is not checked.
        return cm.activeNetworkInfo != null
    }

    fun copyText(text: String) {
        try {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
            toast("Text copied")
        } catch (e: Exception) {
            // On failure the toast is skipped and the exception is not rethrown.
            Log.e(TAG, "copyText: ")
        }
    }

    fun toast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(view: View) {
        try {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for the keyboard to be hidden with no extra conditions.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "exception came in fun hideIxneVioFromWindow: \n \n reason = ${e.message}"
            )
        }
    }


    /**
     * If context is not a BaseActivity, the outer catch logs the cast failure and callbacks never
     * runs.
     */
    fun promptSpeechInput(context: Context, selectedLang: String = "en", callbacks: (String) -> Unit) {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedLang)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, mContext.getString(R.string.speech_prompt))

            val baseActivity = context as BaseActivity
            // Request code 301 and resultCode are ignored; the lambda treats every result the same
            // way.
            baseActivity.startActivityForResult(intent, 301){requestCode, resultCode, data ->
                try {
                    // Only the first transcript is used; a cancelled or empty result throws inside
                    // this try and is just logged.
                    callbacks(data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0])
                } catch (e: Exception) {
                    Log.e(TAG, "promptSpeechInput: ${e.message}")
                }

            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "promptSpeechInput: exception = ${e.message}")
        }
    }
}
