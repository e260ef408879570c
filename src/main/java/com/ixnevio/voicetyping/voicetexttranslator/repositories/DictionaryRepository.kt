/*
 * A singleton, Hilt-injected pass-through that returns DictionaryApi's Retrofit Call for a word
 * without running it, so the caller must execute or enqueue it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories

import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.DictionaryModel
import com.ixnevio.voicetyping.voicetexttranslator.retrofit.DictionaryApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class DictionaryRepository@Inject constructor(
    private val api: DictionaryApi
) {
    fun getDictionaryResult(word: String): Call<DictionaryModel> {
        return api.getDictionaryResult(word)
    }
}
