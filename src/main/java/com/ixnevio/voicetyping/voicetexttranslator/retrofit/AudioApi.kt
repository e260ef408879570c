/*
 * Retrofit interface for an audio service. One call uploads an audio file as a multipart part to
 * transcribe and parses the reply into AudioTranslateModel. The other posts to clear and returns
 * the raw body. Both return Call objects, so the caller decides whether to execute or enqueue
 * them.
 */
package com.ixnevio.voicetyping.voicetexttranslator.retrofit

import com.ixnevio.voicetyping.voicetexttranslator.models.audioTranslationModel.AudioTranslateModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AudioApi {
    @Multipart
    @POST("transcribe")
    fun getTextFromAudioFile(@Part audio: MultipartBody.Part): Call<AudioTranslateModel>

    @POST("clear")
    fun clearMedia(): Call<ResponseBody>
}
