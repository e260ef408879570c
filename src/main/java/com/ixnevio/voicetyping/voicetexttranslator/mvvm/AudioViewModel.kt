/*
 * Uploads an audio file for transcription and exposes the outcome as a StateFlow of AudioState.
 * getAudioResult sets Loading, posts the file as a multipart part through AudioModules.api, and
 * the Retrofit callback then moves the state to Success or Failed. clearAudio resets it to Empty.
 * Success needs a non-empty transcription, and each outcome is also logged as an analytics event.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.di.AudioModules
import com.ixnevio.voicetyping.voicetexttranslator.models.audioTranslationModel.AudioTranslateModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioState
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.log

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioViewModel:ViewModel() {
    /**
     * Starts Empty; only this class writes it, while collectors get the read-only audioResult
     * view.
     */
    private val _audioResult = MutableStateFlow<AudioState>(AudioState.Empty)
    val audioResult: StateFlow<AudioState> = _audioResult

    /**
     * Resets the state to Empty so collectors stop seeing the last result or error.
     */
    fun clearAudio(filePath: String) {
        "clearDictionary".log()
        viewModelScope.launch {
            _audioResult.value = AudioState.Empty
        }
    }

    /**
     * Each call starts its own request; overlapping calls all write the same state, so whichever
     * answers last wins.
     */
    fun getAudioResult(filePath: String) {

        Log.d("AudioVM", "getAudioResult: Called with filePath = $filePath")

        FirebaseEventLogger.logEvent("Audio_Translation_Attempt")
        "Audio_Translation_Attempt".log()
        viewModelScope.launch {
            // Loading is set before the request is built so the UI can react at once.
            _audioResult.value = AudioState.Loading

            val file = File(filePath)
            val requestBody = RequestBody.create("audio/*".toMediaTypeOrNull(), file)
            // The file goes out as a form field named audio under its own file name.
            val part = MultipartBody.Part.createFormData("audio", file.name, requestBody)
            val call = AudioModules.api.getTextFromAudioFile(part)

            // enqueue returns at once; on Android, Retrofit runs these callbacks on the main
            // thread.
            call.enqueue(object : Callback<AudioTranslateModel> {

                override fun onResponse(
                    call: Call<AudioTranslateModel>,
                    response: Response<AudioTranslateModel>
                ) {
                    // Cleared on every HTTP response, successful or not; onFailure leaves it as it
                    // is.
                    InterstitialHandler.isInterstitialShowing = false
                    Log.d("AudioTranslateModel**", response.toString())

                    // Only 2xx statuses count as successful; other codes go to the error branch.
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) {


                            // For example, transcribe_text "" gives Failed("Empty transcription"),
                            // while " " is not empty and gives Success.
                            if (model.transcribe_text.isNotEmpty()) {
                                _audioResult.value = AudioState.Success(model)       // ✅ only success when transcription exists
                                FirebaseEventLogger.logEvent("Audio_Translation_Success")
                                "Audio_Translation_Success".log()

                               try {
                                   // The clearMedia result is ignored and its failure only prints
                                   // a stack trace, so the state stays Success either way.
                                   AudioModules.api.clearMedia().enqueue(object : Callback<ResponseBody> {
                                       override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
                                       override fun onFailure(call: Call<ResponseBody>, t: Throwable) = t.printStackTrace()
                                   })
                               }
                                catch (e: Exception){
                                    e.printStackTrace()
                                }
                            } else {
                                Log.w("AudioVM", "Empty Transcription Received")
                                _audioResult.value = AudioState.Failed (Throwable("Empty transcription"))
                                FirebaseEventLogger.logEvent("Audio_Translation_Empty_Response")
                                "Audio_Translation_Empty_Response".log()
                            }

                        } else {
                            Log.w("AudioVM", "Response body is null")
                            // A 2xx without a body is reported with this message, not as an HTTP
                            // error.
                            _audioResult.value = AudioState.Failed(Throwable( "No word found!" ))
                            FirebaseEventLogger.logEvent("Audio_Translation_Null_Body")
                            "Audio_Translation_Null_Body".log()
                        }

                    } else {
                        // string() consumes the error body, so it can be read only once.
                        Log.e("AudioVM", "Response Failure: ${response.errorBody()?.string()}")
                        // The failure carries Response.toString(), with code and message, not the
                        // error body text logged above.
                        _audioResult.value = AudioState.Failed(Throwable( response.toString()))
                        FirebaseEventLogger.logEvent("Audio_Translation_HTTP_Failure")
                        "Audio_Translation_HTTP_Failure".log()
                    }
                }

                // Called for network errors or a body that cannot be converted, not for non-2xx
                // responses.
                override fun onFailure(call: Call<AudioTranslateModel>, t: Throwable) {
                    Log.e("AudioVM", "API Call Failed: ${t.message}")
                    "Audio_Translation_Failure: ${t.message}".log()
                    // A null message is sent as the text "null", so the event always has an error
                    // value.
                    FirebaseEventLogger.logEvent("Audio_Translation_Failure", mapOf("error" to (t.message ?: "null")))
                    // The original Throwable is passed on so observers can check its type.
                    _audioResult.value = AudioState.Failed(t)
                }
            })
        }
    }
}
