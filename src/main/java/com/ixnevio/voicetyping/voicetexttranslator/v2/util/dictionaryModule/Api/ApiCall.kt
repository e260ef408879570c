/*
 * Builds the Retrofit callback for a dictionary lookup. It turns the outcome into exactly one call
 * on an ApiResultInterface: the whole response on success, or a message string on failure.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.Api

import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces.ApiResultInterface
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiCall {
    fun response(result: ApiResultInterface): Callback<List<DictionaryMainModel>> {
        return object : Callback<List<DictionaryMainModel>> {
            override fun onFailure(call: Call<List<DictionaryMainModel>>?, t: Throwable) {
                result.onFail(t.message)
            }

            override fun onResponse(
                call: Call<List<DictionaryMainModel>>?,
                response: Response<List<DictionaryMainModel>>?
            ) {
                // Any non-2xx status, such as a word the service cannot find, is reported with
                // this fixed message instead of the server's error body.
                if (response!!.isSuccessful) {
                    result.onSuccess(response)
                } else
                    result.onFail("No Word Found")

            }
        }
    }
}
