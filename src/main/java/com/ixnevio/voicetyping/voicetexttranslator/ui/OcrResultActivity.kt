/*
 * Shows one OCR translation result, passed in as JSON in the "data" extra, and reports back to the
 * caller through the activity result. onCreate decodes the extra into a `ConversationModel` and
 * fills in the input and output panels. If the extra is missing, it cancels at once. The camera
 * and delete buttons clear the view model's translation and return `RESULT_OK`. Back and the
 * toolbar arrow return `RESULT_CANCELED`, so the caller can tell the two exits apart. `isSpeaking`
 * tracks text-to-speech state together with the speak icon. A native ad is loaded only when three
 * conditions hold.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeOcrResultId
import com.ixnevio.voicetyping.voicetexttranslator.ads.nativeAdOcrResult
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityOcrResultBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.copyText
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OcrResultActivity : Hilt_OcrResultActivity() {

    private val binding by lazy { ActivityOcrResultBinding.inflate(layoutInflater) }

    @Inject
    lateinit var speaker: Speaker
    /**
     * Set only by `setSpeakingIcon` and cleared only by `resetSpeakerIcon`, so it always matches
     * the speak icon.
     */
    private var isSpeaking = false
    private val voiceViewModel: VoiceViewModel by viewModels()

    /**
     * The result is set before `finish` so that the caller receives `RESULT_CANCELED`.
     */
    private fun cancelResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Works as a toggle: a tap while speaking stops the speech. The icon and flag are set before
     * `speakText`, and the completion callback resets them when speech ends by itself.
     */
    private fun handleSpeakerClick(outputText: String, outputLanguageCode: String) {
        if (isSpeaking) {
            stopSpeakerAndResetIcon()
        } else {
            setSpeakingIcon()
            speaker.speakText(outputText, outputLanguageCode) {
                resetSpeakerIcon()
            }
        }
    }

    /**
     * Each side gets its language name, its text and, if `getLanguageFlag` returns non-null, its
     * flag image. With a null flag the ImageView keeps whatever it already shows.
     */
    private fun setOutput(data: ConversationModel) {
        binding.tvInputLanguageName.text = data.inputLanguage
        binding.tvInputText.text = data.inputText
        binding.tvInputText.movementMethod = ScrollingMovementMethod()
        val inputFlag = getLanguageFlag(data.inputLanguage)
        if (inputFlag != null) {
            Glide.with(binding.ivInputFlag)
                .load(inputFlag)
                .into(binding.ivInputFlag)
        }

        binding.tvOutputLanguageName.text = data.outputLanguage
        binding.tvOutputText.text = data.outputText
        binding.tvOutputText.movementMethod = ScrollingMovementMethod()
        val outputFlag = getLanguageFlag(data.outputLanguage)
        if (outputFlag != null) {
            Glide.with(binding.ivOutputFlag)
                .load(outputFlag)
                .into(binding.ivOutputFlag)
        }

        binding.ivCopy.setOnClickListener {
            copyText(data.outputText)
        }

        binding.ivSpeak.setOnClickListener {
            // Passes the output language code, not the display name, so the speaker can choose a
            // voice.
            handleSpeakerClick(data.outputText, data.outputLanguageCode)
        }

        binding.ivBookmark.setOnClickListener {
            // The callback's boolean picks the toast: true shows "added", false shows "removed".
            voiceViewModel.saveTranslation(data) {
                if (it) {
                    showToast(
                        getString(R.string.bookmark_added)
                    )
                } else {
                    showToast(
                        getString(R.string.bookmark_removed)
                    )
                }

            }
        }

        binding.ivDelete.setOnClickListener {
            // Speech is stopped before finishing so that no audio keeps playing after the screen
            // closes.
            stopSpeakerAndResetIcon()
            voiceViewModel.clearTranslation()
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        // Started before the extra is parsed; it only touches `nativeContainer`, so the order
        // doesn't matter.
        loadNativeAdOcr(this)

        binding.toolbar.setNavigationOnClickListener { backPressed() }

        // Same exit as delete: stop speech, clear the translation, return `RESULT_OK`.
        binding.icCamera.setOnClickListener {
            stopSpeakerAndResetIcon()
            voiceViewModel.clearTranslation()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Both a null intent and a missing "data" extra end in `cancelResult`, so `setOutput` runs
        // only with decoded data.
        if (intent != null) {
            val dataString = intent.getStringExtra("data")
            if (dataString != null) {
                val data = Gson().fromJson(dataString, ConversationModel::class.java)
                setOutput(data)
            } else {
                cancelResult()
            }
        } else {
            cancelResult()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the screen loses focus, and resets the icon so the idle state shows
        // when the user returns.
        stopSpeakerAndResetIcon()
    }

    private fun setSpeakingIcon() {
        binding.ivSpeak.setImageResource(R.drawable.audio)
        isSpeaking = true
    }

    private fun resetSpeakerIcon() {
        binding.ivSpeak.setImageResource(R.drawable.ic_speak)
        isSpeaking = false
    }

    private fun stopSpeakerAndResetIcon() {
        speaker.stopSpeaker()
        resetSpeakerIcon()
    }

    /**
     * Clears the view model's translation as the OK exits do, but reports `RESULT_CANCELED`
     * instead.
     */
    override fun backPressed() {
        voiceViewModel.clearTranslation()
        cancelResult()
    }

    private fun loadNativeAdOcr(context: Activity) {
        // All three checks must pass. For example, a subscribed user, no connection, or a remote
        // value of 0 hides the container straight away.
        if (isInternetConnected() && !isSubscribed() && remoteConfig.nativeOcrResult.value == 1) {
                // A loaded ad is stored in the shared `nativeAdOcrResult`, then bound into
                // `nativeContainer` with the `native_ad_1a` layout and shown. A failed load hides
                // the container.
                NativeAdHandler.getNativeAd(context, context.getNativeOcrResultId(), onAdLoaded = { loadedNativeAd ->
                    nativeAdOcrResult = loadedNativeAd
                    NativeAdHandler.setAdView(
                        context,
                        binding.nativeContainer,
                        R.layout.native_ad_1a,
                        nativeAdOcrResult!!
                    )
                    binding.nativeContainer.visibility = View.VISIBLE
                }, onAdFailed = {
                    binding.nativeContainer.visibility = View.GONE
                })

        } else {
            binding.nativeContainer.visibility = View.GONE
        }
    }
}
