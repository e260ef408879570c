/*
 * Gson model for one dictionary entry, the element type of the list the lookup returns. It holds
 * the word, its origin and its meanings, each null if absent from the JSON.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DictionaryMainModel : Serializable {

    @Expose
    @SerializedName("word")
    var word: String? = null

    @Expose
    @SerializedName("origin")
    var origin: String? = null

    @Expose
    @SerializedName("meanings")
    var meanings: List<Meanings>? = null

    override fun toString(): String {
        return "DictionaryMainModel(word=$word, origin=$origin, meanings=$meanings)"
    }

}
