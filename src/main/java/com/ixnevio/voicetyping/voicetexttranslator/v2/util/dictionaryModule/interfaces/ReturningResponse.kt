/*
 * Listener contract for final lookup results. Because onSuccess has a default body that only logs,
 * implementers need to implement only onFail.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces

import android.util.Log
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel

interface ReturningResponse {
    fun onSuccess(response: List<DictionaryMainModel>?){
        Log.e("Respos", "working")
    }
    fun onFail(message: String?)
}
