/*
 * Holds a notification's title and body, plus an optional image value that may be null.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models

data class NotificationModel(val title: String, val body: String, val image: String?)
