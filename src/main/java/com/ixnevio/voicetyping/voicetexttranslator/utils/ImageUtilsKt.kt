/*
 * Reads a byte as unsigned, so byte -1 gives 255.
 */
@file:JvmName("ImageUtilsKt")

package com.ixnevio.voicetyping.voicetexttranslator.utils

import androidx.annotation.IntRange

@IntRange(from = 0, to = 255)
internal fun Byte.toIntUnsigned(): Int {
    return toInt() and 0xFF
}
