/*
 * Groups two shared constant values in a companion object for app-wide access.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui

interface AppConstants {

    companion object{
        const val feedBackEmail = "feedback@mail.example"
        val ITEM_NATIVE_AD = -1
    }
}
