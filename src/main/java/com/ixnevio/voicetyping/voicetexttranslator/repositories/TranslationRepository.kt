/*
 * Translates text by calling an HTTP translate endpoint on the IO dispatcher and returning the
 * translated string. It returns "0" whenever no translation is obtained: on an exception, a
 * non-success status, or an empty result.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@Singleton
class TranslationRepository @Inject constructor(@ApplicationContext context: Context) {
    private val client = OkHttpClient()

    suspend fun runTranslation(text: String, sourceCode: String, targetCode: String): String = withContext(Dispatchers.IO) {
        try {
            // The base URL comes from the translation.base.url system property, with a loopback
            // address as the fallback. toHttpUrl throws on a malformed value, which the catch
            // turns into "0". The builder URL-encodes the query parameters.
            val url = (System.getProperty("translation.base.url", "http://127.0.0.1:5005/") + "translate").toHttpUrl().newBuilder()
                .addQueryParameter("q", text)
                .addQueryParameter("source", sourceCode)
                .addQueryParameter("target", targetCode)
                .build()
            // execute blocks, which is why the body runs on Dispatchers.IO, and use closes the
            // response even if parsing throws. A non-success status skips parsing and leaves an
            // empty string. A missing body becomes "", which JSONObject rejects with an exception
            // that is caught as "0".
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val translated = if (response.isSuccessful) JSONObject(response.body?.string() ?: "").optString("translatedText") else ""
                // optString returns "" when translatedText is absent, and ifEmpty maps that case
                // to "0" as well.
                translated.ifEmpty { "0" }
            }
        } catch (e: Exception) {
            "0"
        }
    }
}
