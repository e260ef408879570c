/*
 * Speaks one text aloud: forSpeak stores the text and language tag and creates a new TextToSpeech
 * engine with itself as listener; onInit then sets the language and speaks.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

class Constants_ : TextToSpeech.OnInitListener {
    lateinit var tts: TextToSpeech
    private var text = ""
    private var code: String? = null

    fun ttsInitialization(context: Context) {
        tts = TextToSpeech(context, this)
    }

    fun forSpeak(text: String, code: String?, context: Context) {
        this.text = text
        this.code = code
        ttsInitialization(context)
    }

    override fun onInit(status: Int) {
        // An error status or empty text speaks nothing.
        if (status != TextToSpeech.ERROR && text.isNotEmpty()) {
            // A null code falls back to the shared inputLanguageCode, which starts as en.
            tts.language = Locale.forLanguageTag(code ?: inputLanguageCode)
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    companion object {
        var inputLanguageCode = "en"
    }
}
