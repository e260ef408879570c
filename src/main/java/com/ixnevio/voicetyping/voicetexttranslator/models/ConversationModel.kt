/*
 * Room entity for the translations table, one row per saved translation. Each row holds both
 * languages and their codes, the input and output texts, a timestamp, a view type and a bookmark
 * flag.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translations")
data class ConversationModel(
    val inputLanguage: String,
    val inputLanguageCode: String,
    val inputText: String,
    val outputLanguage: String,
    val outputLanguageCode: String,
    val outputText: String,
    val date: Long,
    val viewType: Int,
    var isBookMark: Boolean
) {
    /**
     * Declared in the class body, so the data class's equals, hashCode, toString and copy ignore
     * id. The value 0 lets Room assign the next row ID on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
