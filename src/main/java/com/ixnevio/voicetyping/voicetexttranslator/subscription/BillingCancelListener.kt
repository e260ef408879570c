/*
 * Single-method callback that hands a billing response code to whoever implements it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

interface BillingCancelListener {
    fun onResponseCode(responseCode: Int)
}
