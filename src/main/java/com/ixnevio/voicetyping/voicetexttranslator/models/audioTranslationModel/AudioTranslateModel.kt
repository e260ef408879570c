/*
 * Carries the report, summary and transcribed text returned for one audio upload.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models.audioTranslationModel

data class AudioTranslateModel(
    val Report: String,
    val summary: String,
    val transcribe_text: String
)
