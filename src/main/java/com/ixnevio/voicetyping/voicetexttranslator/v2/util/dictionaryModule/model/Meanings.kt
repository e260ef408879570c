/*
 * Gson model for one part of speech within an entry, grouping the Definitions under it. The JSON
 * key "definitions" is read into definitionList.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Meanings : Serializable {

    @Expose
    @SerializedName("partOfSpeech")
    var partOfSpeech: String? = null

    @Expose
    @SerializedName("definitions")
    var definitionList: List<Definitions>? = null

    override fun toString(): String {
        return "Meanings(partOfSpeech=$partOfSpeech, definitionList=$definitionList)"
    }
}
