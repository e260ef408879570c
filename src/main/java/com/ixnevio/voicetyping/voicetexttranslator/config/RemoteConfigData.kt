/*
 * Pulls ad settings from Firebase Remote Config as one JSON string under a resource-named key,
 * parses it with Gson and keeps the result in a shared mutable field. loadRemoteConfig sets up the
 * client, fetches and activates, then swaps in the parsed settings and passes them to an optional
 * listener. remoteConfig and getRemoteConfig both read that same field, so they return the
 * defaults until a load completes.
 */
package com.ixnevio.voicetyping.voicetexttranslator.config

import android.app.Activity
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.utils.logRemote
import java.util.concurrent.TimeUnit

object RemoteConfigData {
    var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()

    /**
     * The callback runs on success and on failure alike. Because it is bound to the activity, it
     * is dropped if that activity stops first, and then the listener never fires.
     */
    fun loadRemoteConfig(context: Activity, listener: ((RemoteAdSettings) -> Unit)? = null) {
        val firebaseRemoteConfig = getInstance(context)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(context) {
            val data = firebaseRemoteConfig.getString(
                getRemoteTopic(context)
            )
            // An empty or malformed value keeps the settings already held.
            remoteAdSettings = runCatching { Gson().fromJson(data, RemoteAdSettings::class.java) }.getOrNull() ?: remoteAdSettings
            (
                "${it.isSuccessful}\n" +
                        data
            ).logRemote()
            listener?.invoke(getRemoteConfig())
        }
    }

    private fun getRemoteTopic(context: Context): String {
        return context.getString(R.string.remote_topic_ads)
    }

    private fun getInstance(context: Activity): FirebaseRemoteConfig {
        // One hour, or 3600 seconds, is the minimum gap between real fetches; earlier calls are
        // served from the cached values.
        val cacheExpiration: Long = TimeUnit.HOURS.toSeconds(1)
        val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()


        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Registering the default settings as JSON means an unset key still yields a string that
        // parses back to RemoteAdSettings().
        mFirebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                getRemoteTopic(context) to Gson().toJson(RemoteAdSettings())
            )
        )
        return mFirebaseRemoteConfig
    }
}

/**
 * The JVM name lets Java call remoteConfig(), and the getter rereads the field on each access.
 */
@get:JvmName("remoteConfig")
val remoteConfig: RemoteAdSettings get() = RemoteConfigData.remoteAdSettings

fun getRemoteConfig(): RemoteAdSettings {
    return RemoteConfigData.remoteAdSettings
}
