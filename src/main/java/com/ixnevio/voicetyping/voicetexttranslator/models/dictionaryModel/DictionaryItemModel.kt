/*
 * Pairs a looked-up word with the list of its meanings.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel

data class DictionaryItemModel(
    val meanings: ArrayList<Meaning>,
    val word: String
)
