/*
 * Reads the bundled languages JSON from a raw resource as UTF-8 text and uses Gson to turn it into
 * a list of LanguageEntity objects.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets

class LanguagesMapper(private val context: Context) {
    fun loadAndParseLanguages(): List<LanguageEntity> {
        val inputStream = context.resources.openRawResource(
            R.raw.languages
        )
        // use closes the reader, and through it the raw resource stream, even when reading fails.
        val jsonString = BufferedReader(
            InputStreamReader(
                inputStream,
                Charsets.UTF_8
            )
        ).use { it.readText() }
        println("languages////$jsonString")

        // Parses into an array and then copies it to a list, so the JSON root must be an array.
        return Gson().fromJson(jsonString, Array<LanguageEntity>::class.java).toList()
    }
}
