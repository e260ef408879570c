/*
 * Owns its own TextToSpeech engine, created on construction and shut down when the host activity
 * is destroyed, if that activity is a LifecycleOwner. Each speak call stops any current speech and
 * applies the language, rate and pitch. It then flushes the queue, so only the new text plays.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v1utils

import android.app.Activity
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

class SpeakText(var mActivity: Activity, var languageCode: String = "en") {
    private lateinit var tts: TextToSpeech
    var pitch = 1f
    var speed = 0.7f
    val TAG = "SpeakText"

    init {
        initTts()
        (mActivity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = tts.shutdown()
        })

    }

    fun initTts() {
        tts = TextToSpeech(mActivity, TextToSpeech.OnInitListener {
            if (it != TextToSpeech.ERROR) {
                tts.language = Locale(languageCode)
            }
        })
    }

    /**
     * This languageCode defaults to "en" on its own and does not fall back to the constructor's
     * value, which only initTts applies.
     */
    fun speak(text: String, languageCode: String = "en") {

        stopSpeaking()

        tts.language = Locale(languageCode)
        tts.setSpeechRate(speed)
        tts.setPitch(pitch)
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null)
    }

    fun stopSpeaking() {
        Log.d(TAG,"come in stopSpeaking: ")
        if (tts.isSpeaking) {
            tts.stop()
            Log.d(TAG,"stop Speaking:  ")

        }
    }
}
