/*
 * Gives a language-list screen helpers built on system services reached through the Context passed
 * in: network check, clipboard copy with a toast, a share chooser, hiding the soft keyboard and
 * voice input. The Context is used as is for services, but speech input casts it to BaseActivity,
 * whose startActivityForResult overload takes a lambda that receives the result.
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

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity

class LanguageListActivityViewModel(private val mContext: Context) : ViewModel() {
    /**
     * The tag is the simple class name of the Context passed in, such as the hosting activity, not
     * of this ViewModel.
     */
    val TAG = mContext::class.java.simpleName

    var isThisKeyBoardEnabled = MutableLiveData<Boolean>()
    var isThisKeyBoardAttachedOnce = MutableLiveData<Boolean>()

    fun deviceInputMethodChanged() {
        isAppsKeyboardAttached()
        isAppsKeyboardEnabled()
    }

    fun isAppsKeyboardAttached(): Boolean {
        return true
    }

    fun isAppsKeyboardEnabled(): Boolean {
        return true
    }


    fun isNetworkConnected(): Boolean {
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True as soon as the system reports any active network; it does not test whether that
        // network reaches the internet.
        return cm.activeNetworkInfo != null
    }

    fun copyText(text: String) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        toast("Copied Text")
    }

    fun toast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    fun shareTextToOtherApps(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A chooser makes the system list the matching apps each time instead of using a default
        // app.
        val shareIntent = Intent.createChooser(sendIntent, "Share via")
        mContext.startActivity(shareIntent)
    }

    fun hideIxneVioFromWindow(view: View) {
        try {
            val imm: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any exception is logged, not rethrown, so callers never learn that hiding failed.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Log.e(TAG, "exception came in fun hideIxneVioFromWindow: \n \n reason = ${e.message}")
        }
    }

    /**
     * The lock covers only building and launching the intent; the result lambda runs later,
     * outside it.
     */
    @Synchronized
    fun promptSpeechInput(selectedLang: String = "en", callbacks: (String) -> Unit) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedLang)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, mContext.getString(R.string.speech_prompt))

        // A Context that is not a BaseActivity throws ClassCastException here, and nothing in this
        // method catches it.
        val baseActivity = mContext as BaseActivity
        // Request code 301 and resultCode are not checked; every result reaching this lambda goes
        // to the same handling.
        baseActivity.startActivityForResult(intent, 301){requestCode, resultCode, data ->
            try {
                // Only the top transcript at index 0 is passed on; null data, a missing list or an
                // empty list throws and is only logged, so callbacks is not called.
                callbacks(data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0])
            } catch (e: Exception) {
                Log.e(TAG, "promptSpeechInput: ${e.message}")
            }
        }

    }


}
