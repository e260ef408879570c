/*
 * Holds the shared log tag and star count that RatingDialog reads and writes.
 */
@file:JvmName("RatingDialogKt")

package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs

const val TAG = "RatingDialog"
internal var selectedStars: Int? = 5
