/*
 * Single-method callback with no arguments, so a Kotlin lambda can implement it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.interfaces

fun interface FavouriteBottomSheetItemClick {
    fun onBottomSheetItemClick()
}
