/*
 * Gson model for one definition within a meaning, holding its text, an example, and lists of
 * synonyms and antonyms. Every field is nullable and stays null when the JSON lacks that key.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Definitions : Serializable {

    @Expose
    @SerializedName("definition")
    var definition: String? = null

    /**
     * The singular JSON key "example" maps to a single string.
     */
    @Expose
    @SerializedName("example")
    var examples: String? = null

    @Expose
    @SerializedName("synonyms")
    var synonyms: List<String>? = null

    @Expose
    @SerializedName("antonyms")
    var antonyms: List<String>? = null

    override fun toString(): String {
        return "Definitions(definition=$definition, examples=$examples, synonyms=$synonyms, antonyms=$antonyms)"
    }
}
