/*
 * Callback contract between ApiCall and its listener: onSuccess receives the full Retrofit
 * response, and onFail receives a message.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces

import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel
import retrofit2.Response

interface ApiResultInterface {
    fun onSuccess(response: Response<List<DictionaryMainModel>>?)
    fun onFail(message: String?)
}
