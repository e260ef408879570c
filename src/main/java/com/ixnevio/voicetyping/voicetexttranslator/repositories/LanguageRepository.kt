/*
 * Loads the language list from the languages.json asset on the first call and caches it in this
 * singleton. Later calls return the same list and ignore the context. The asset is read line by
 * line into one string, parsed as a JSON array, and each element is mapped to a LanguageModel with
 * Gson.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories

import android.content.Context
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.models.LanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

@Singleton
class LanguageRepository @Inject constructor() {
    /**
     * Null means nothing has been loaded yet. Once loading has been tried, the list stays
     * non-null, even if it is empty, and is never reloaded.
     */
    private var languagesList: MutableList<LanguageModel>? = null

    fun getLanguageList(context: Context): List<LanguageModel> {
        // Languages are loaded from assets once and cached afterwards
        languagesList ?: run {
            // This is assigned before any reading, so if an exception occurs the cache holds an
            // empty list and the final !! still succeeds.
            languagesList = mutableListOf()
            try {
                val inputStream = context.assets.open("languages.json")
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()

                var data: String? = bufferedReader.readLine()
                while (data != null) {
                    stringBuilder.append(data)
                    data = bufferedReader.readLine()
                }
                bufferedReader.close()
                inputStream.close()

                val languagesString: String = stringBuilder.toString()
                log("getLanguageList: $languagesString")

                val languages: JSONArray = JSONArray(languagesString)
                val gson = Gson()
                languages.let {
                    (0 until it.length()).mapNotNull { index ->
                        val languageObject = languages.getJSONObject(index)
                        val languageObjectString = languageObject.toString()
                        // Gson may return null here, and mapNotNull drops such entries. The whole
                        // mapped list is built before any element is added to the cache.
                        gson.fromJson(languageObjectString, LanguageModel::class.java)
                    }
                }.forEach {
                    languagesList?.add(it)
                }

            } catch (e: Exception) {
                log("getLanguages exception: ${e.message}")
            }
            return languagesList!!
        }

        return languagesList!!
    }
}
