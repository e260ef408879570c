/*
 * Top-level helpers: one fetches the Firebase Cloud Messaging token asynchronously and logs the
 * outcome, the other starts an app-open ad fetch unless the user is subscribed.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed

fun getFirebaseDeviceToken() {
    FirebaseMessaging.getInstance().token.addOnCompleteListener(
        OnCompleteListener { task ->
            // If task is failed then
            if (!task.isSuccessful) {
                Log.e("Token", "Token failed to retrieve!")
                return@OnCompleteListener
            }
            val token = task.result
            Log.e("Token", "Token: $token")
        }
    )
}


fun Application.loadAppOpenAd(context: Context) {
    // The as? cast makes this do nothing when the Application is not SpeakApp or appOpen is still
    // null.
    if (!isSubscribed()) {
        (this as? SpeakApp)?.appOpen?.fetchAd(context)
    }
}
