/*
 * Keeps the selected input and output language positions as ints in the private "Language"
 * preferences file, under the keys "inputPos" and "outputPos". Saves use apply, which writes to
 * disk asynchronously. Reads return 13 for input and 0 for output when nothing has been saved yet.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.content.Context

object SharedPreferences {

    private const val MY_PREF = "Language"

    fun saveSelectedInputPosition(context: Context, value:Int){
        val pref = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("inputPos", value)
        editor.apply()
    }
    fun saveSelectedOutputPosition(context: Context, value:Int){
        val pref = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("outputPos", value)
        editor.apply()
    }
    fun getSelectedInputPosition(context: Context): Int {
        val pref = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE)
        return pref.getInt("inputPos",13)
    }
    fun getSelectedOutputPosition(context: Context): Int {
        val pref = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE)
        return pref.getInt("outputPos",0)
    }
}
