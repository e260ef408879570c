/*
 * Drives one TextToSpeech engine kept in the companion object, so all instances share it along
 * with pitch, speed and language. forSpeak stores the text and creates the engine if none exists
 * yet. It then queues the text, or stops playback if speech is already playing. onInit speaks the
 * stored text once the engine reports it is ready.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v1utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

class Constantss : TextToSpeech.OnInitListener {
    private var textForSpeak: String = ""

    fun ttsInitialization(context: Context) {
        tts = TextToSpeech(context, this)
    }

    fun forSpeak(textForSpeak: String, outputCode: String?, context: Context) {
        // Only the part before the first dash is kept, so "fr-FR" becomes "fr". A code without a
        // dash gives an empty locale, and a null code throws.
        val outputCodeLang = if (outputCode!!.contains("-")) {
            outputCode.split("-")[0]
        } else {
            ""
        }
        this.textForSpeak = textForSpeak
        if (!ttsReady) tts = TextToSpeech(context, this)
        tts.language = Locale(outputCodeLang)
        if (!tts.isSpeaking) {
            tts.setPitch(pitch)
            tts.setSpeechRate(speed)
            tts.speak(textForSpeak, TextToSpeech.QUEUE_ADD, null)

        } else {
            tts.stop()
        }

    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            tts.language = Locale(outputLanguageCode)
            tts.speak(textForSpeak, TextToSpeech.QUEUE_ADD, null)

        }

    }

    fun getTts(): TextToSpeech {
        return tts
    }

    companion object {
        private lateinit var tts: TextToSpeech
        private val ttsReady get() = ::tts.isInitialized
        var AdCountEvenTranslation = 0
        var outputLanguageCode = ""

        var pitch = 1f

        var speed = 0.7f
    }

}
