/*
 * Turns broadcast extras into a stored notification. When both the title and body strings are
 * present, it builds a NotificationModel, with the image allowed to be null, saves it through
 * PrefStore and sets the new-notification flag to true. Otherwise it sets the flag to false.
 */
package com.ixnevio.voicetyping.voicetexttranslator.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixnevio.voicetyping.voicetexttranslator.models.NotificationModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationReceiver: Hilt_NotificationReceiver() {
    @Inject
    lateinit var prefHelper: PrefStore

    private val titleParam = "title"
    private val bodyParam = "body"
    private val imageParam = "image"

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects prefHelper inside super.onReceive, so this call must come before prefHelper
        // is used.
        super.onReceive(context, intent)
        try {
            intent?.extras?.let {
                it.getString(titleParam)?.let { title ->
                    it.getString(bodyParam)?.let { body ->
                        val imageUrl = it.getString(imageParam)
                        val notificationModel = NotificationModel(
                            title = title,
                            body = body,
                            image = imageUrl
                        )
                        prefHelper.saveNotification(notificationModel)
                        prefHelper.setNewNotification(true)
                        // Returning here skips the false flag below. That flag is reached only
                        // when the intent, its extras, the title or the body is missing.
                        return
                    }
                }
            }
            prefHelper.setNewNotification(false)
        } catch (e: Exception) {
            // Failures while storing the notification are ignored
        }
    }
}
