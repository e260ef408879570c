/*
 * Stores one purchased flag in the private premium_prefs file; writes are applied asynchronously,
 * and reads return false until a value has been saved.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

import android.content.Context

object SharedPreferenceData {
    private const val PREFS_NAME = "premium_prefs"
    private const val KEY_IS_PURCHASED = "KEY_IS_PURCHASED"

    fun putBoolean(context: Context, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_IS_PURCHASED, value).apply()
    }

    fun getBoolean(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_IS_PURCHASED, false)
}
