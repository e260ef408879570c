/*
 * Retrofit interface that fetches a dictionary entry by putting the word into the relative path
 * en/{word}. Retrofit URL-encodes the path value by default.
 */
package com.ixnevio.voicetyping.voicetexttranslator.retrofit

import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.DictionaryModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DictionaryApi {
    @GET("en/{word}")
    fun getDictionaryResult(@Path("word") word: String): Call<DictionaryModel>
}
