/*
 * Wraps one Firebase Analytics instance that is shared by the whole process. Only the first init
 * call creates it. Any log or user call made before init is dropped without error.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventLogger {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    fun init(context: Context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    fun logEvent(eventName: String, params: Map<String, String>? = null) {
        val bundle = Bundle()
        // Every parameter is stored as a string; null params log the event with an empty bundle.
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    fun setUserId(userId: String) {
        firebaseAnalytics?.setUserId(userId)
    }

    fun setUserProperty(key: String, value: String) {
        firebaseAnalytics?.setUserProperty(key, value)
    }
}
