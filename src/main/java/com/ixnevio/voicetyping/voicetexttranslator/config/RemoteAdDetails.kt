/*
 * Gson-mapped value/key pair; all parameters have defaults, so Kotlin emits a no-arg constructor
 * for Gson.
 */
package com.ixnevio.voicetyping.voicetexttranslator.config

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: Int = 1,
    @SerializedName("key")
    val key: String = "sku_weekly_sub_speakandtranslate2"
)
