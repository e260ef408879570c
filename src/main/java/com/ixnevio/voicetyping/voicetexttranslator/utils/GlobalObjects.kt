/*
 * Process-wide mutable flags and counters; they are lost when the process dies.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

object GlobalObjects {
   var isTextScreen: Boolean = false
   var dialogShowCounter: Int = 0
   var adsShowCounter: Int = 0
    /**
     * These defaults, 13 and 0, match the fallbacks used when reading the saved positions.
     */
    var inputSelectedPosition: Int = 13
    var outputSelectedPosition: Int = 0
}
