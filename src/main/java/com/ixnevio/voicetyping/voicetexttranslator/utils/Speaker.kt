package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Speaker @Inject constructor(@ApplicationContext context: Context) : TextToSpeech.OnInitListener {
    private var tts = TextToSpeech(context, this@Speaker)
    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            tts.language = Locale("en")
        }
    }

    // Splits the text into sentences and starts speaking from the first one
    private fun resetAndSpeak(text: String, code: String, onDone: (() -> Unit)? = null) {
        spokenText = text
        sentenceCounter = 0
        // Splitting on "." keeps a trailing empty entry: "Hi. Bye." gives ["Hi", " Bye", ""], so
        // an empty item is spoken too.
        sentenceList = text.split(".")
        speakText(sentenceList[sentenceCounter], code, onDone = onDone)
    }

    fun speakText(
        text: String,
        outputCode: String = "en",
        pitch: Float = 1f,
        speed: Float = 1f,
        volume: Float = 1f,
        onDone: (() -> Unit)? = null
    ) {
        stopSpeaker()
        // Only the language part is used: "en-US" becomes "en".
        val language = if (outputCode.contains("-")) outputCode.split("-")[0] else outputCode
        log("speaking text $language $pitch $speed\n$text")

        tts.language = Locale(language)
        tts.setPitch(pitch)
        tts.setSpeechRate(speed)

        val params = Bundle()
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume)
        tts.speak(text, TextToSpeech.QUEUE_ADD, params, "MyUniqueUtteranceId")
        // Each call replaces this listener; when the finished text is the list's current sentence,
        // onDone advances sentenceCounter and chains the next one, so a list is spoken one item
        // per call and a direct call ends with its own text.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
            }

            override fun onDone(utteranceId: String?) {
                if (text == sentenceList.getOrNull(sentenceCounter) && ++sentenceCounter < sentenceList.size) {
                    speakText(sentenceList[sentenceCounter], outputCode, pitch, speed, volume, onDone)
                } else {
                    // Runs the caller's callback on the main thread, only after the last sentence.
                    if (onDone != null) Handler(Looper.getMainLooper()).post { onDone() }
                }
            }

            override fun onError(utteranceId: String?) {
                log("onError: $utteranceId")
                // An error ends the chain; the remaining sentences are skipped, but onDone still
                // fires.
                if (onDone != null) Handler(Looper.getMainLooper()).post { onDone() }
            }
        })
    }

    fun stopSpeaker(shutDown: Boolean = false) {
        if (tts.isSpeaking) {
            tts.stop()
        }
        if (shutDown) {
            tts.shutdown()
        }
    }

    private var spokenText = ""
    private var sentenceCounter = 0
    private var sentenceList: List<String> = emptyList()
    fun togglePauseResume(text: String, code: String) {
        if (spokenText == text) {
            if (!tts.isSpeaking) {
                if (sentenceCounter < sentenceList.size) {
                    //resume again from current index
                    speakText(sentenceList[sentenceCounter], code)
                }
                //all sentences spoken, start again from the beginning
                else
                    resetAndSpeak(text, code)
            } else {
                // sentenceCounter is kept, so the next toggle resumes from the current sentence.
                tts.stop()
            }
        }
        //different text, start speaking it from the beginning
        else {
            resetAndSpeak(text, code)
        }
    }


}
