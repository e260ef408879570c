/*
 * Declares the Retrofit GET request that fetches a list of dictionary entries from a URL given per
 * call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces

import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {
    @GET
    fun fetching(@Url url: String): Call<List<DictionaryMainModel>>?
}
