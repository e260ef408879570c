/*
 * Immutable record of a subscription package's name, price, validity and description, all kept as
 * strings.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models

data class SubscriptionPackageModel(val packageName: String, val packagePrice: String, val packageValidity: String, val packageDescription: String)
