/*
 * Groups the definitions listed under one part of speech.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel

data class Meaning(
    val definitions: List<Definition>,
    val partOfSpeech: String
)
