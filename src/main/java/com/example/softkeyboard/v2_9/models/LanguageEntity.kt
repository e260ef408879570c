/*
 * Pairs a display name with a hyphenated language code that it splits into a Locale or a bare
 * language.
 */
package com.example.softkeyboard.v2_9.models

import java.util.Locale

data class LanguageEntity(
    val name: String,
    val code: String
) {
    fun toLocale(): Locale {
        val localSplitList = code.split("-")
        // "en-US" gives Locale("en", "US"); a code with no hyphen throws on index 1.
        return Locale(localSplitList[0], localSplitList[1])
    }

    fun toLanguageCode(): String {
        val localSplitList = code.split("-")
        return localSplitList[0]
    }
}
