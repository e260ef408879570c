/*
 * Holds one definition text with its example and synonyms.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel

data class Definition(
    val definition: String,
    val example: String,
    val synonyms: List<String>
)
