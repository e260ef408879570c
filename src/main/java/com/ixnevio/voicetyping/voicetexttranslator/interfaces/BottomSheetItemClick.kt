/*
 * Single-method callback reporting a bottom-sheet item's name and position.
 */
package com.ixnevio.voicetyping.voicetexttranslator.interfaces

fun interface BottomSheetItemClick {
    fun onBottomSheetItemClick(name: String, position: Int)
}
