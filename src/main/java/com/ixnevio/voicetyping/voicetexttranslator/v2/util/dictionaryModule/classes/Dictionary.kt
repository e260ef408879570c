/*
 * Starts a dictionary lookup for a word and relays the result to a caller-supplied
 * ReturningResponse. The object itself is the ApiResultInterface that ApiCall's callback reports
 * to, and it unwraps a successful response to its body before forwarding.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.classes

import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.Api.Api
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.Api.ApiCall
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces.ApiResultInterface
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces.ReturningResponse
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel
import retrofit2.Response

object Dictionary : ApiResultInterface {
    private lateinit var returningResponse: ReturningResponse
    fun response(lang: String? = "en", word:String, returningResponse: ReturningResponse){
        // The path is language then word: lang "en" and word "run" request "en/run".
        val response = Api.instance.fetching("${lang}/${word}")
        response?.enqueue(ApiCall.response(this))
        // The listener is kept in this shared object, so onSuccess and onFail forward to whichever
        // listener was stored most recently.
        Dictionary.returningResponse = returningResponse
    }

    override fun onSuccess(response: Response<List<DictionaryMainModel>>?) {
        returningResponse.onSuccess(response?.body())
    }

    override fun onFail(message: String?) {
        returningResponse.onFail(message)
    }

}
