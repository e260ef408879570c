/*
 * Reports whether the app currently holds the record-audio runtime permission by comparing the
 * platform's permission check with PERMISSION_GRANTED.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object AudioPermissionHandler {
    fun hasAudioPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
