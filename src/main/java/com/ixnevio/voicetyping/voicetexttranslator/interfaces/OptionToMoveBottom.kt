/*
 * Single-method interface taking no arguments, so callers may pass a lambda.
 */
package com.ixnevio.voicetyping.voicetexttranslator.interfaces

fun interface OptionToMoveBottom {
    fun onMoveToSpecificScreen()
}
