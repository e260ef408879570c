package com.ixnevio.voicetyping.voicetexttranslator.di

import com.ixnevio.voicetyping.voicetexttranslator.retrofit.AudioApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Lazily builds a single AudioApi on first access, taking its base URL from the audio.base.url
 * system property or a fixed fallback.
 */
object AudioModules {
    val api: AudioApi by lazy {
        // No response cache; a connection gets two minutes, and reads and writes may each run four
        // hours before timing out.
        val client = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(4, TimeUnit.HOURS)
            .writeTimeout(4, TimeUnit.HOURS)
            .cache(null)
            .build()
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("audio.base.url", "http://203.0.113.10:46722/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return@lazy retrofit.create(AudioApi::class.java)
    }
}
