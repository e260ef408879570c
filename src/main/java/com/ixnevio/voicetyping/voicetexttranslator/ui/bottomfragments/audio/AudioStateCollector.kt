/*
 * Applies each AudioState from a flow to the AudioTranslation views and the activity's loading
 * dialog. Every branch runs its work on Dispatchers.Main, so the flow can be collected on any
 * dispatcher. Loading only shows the dialog, and Empty, Failed and Success each dismiss it. A
 * non-blank Success result fills editText. For subscribed users it also fires btnTranslate, which
 * hands the text on to whatever click listener that button has.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import android.util.Log
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioState
import com.ixnevio.voicetyping.voicetexttranslator.utils.dismissLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.showLoadingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AudioStateCollector(
    private val audioTranslation: AudioTranslation
) : FlowCollector<AudioState> {

    /**
     * Each withContext call suspends emit until the UI work finishes, so the next state is not
     * handled before the views are updated.
     */
    override suspend fun emit(value: AudioState) {
        when (value) {
            // Empty and Failed both return the screen to its empty-icon state, and only Failed
            // also shows a toast with the error message.
            AudioState.Empty -> {
                withContext(Dispatchers.Main) {
                    audioTranslation.showEmptyIcon(true)
                    audioTranslation.resetViews()
                    audioTranslation.activity?.dismissLoadingDialog()
                }
            }

            is AudioState.Failed -> {
                withContext(Dispatchers.Main) {
                    audioTranslation.showEmptyIcon(true)
                    audioTranslation.resetViews()
                    audioTranslation.activity?.showToast(value.error.message.toString())
                    audioTranslation.activity?.dismissLoadingDialog()
                }
            }

            // Loading leaves the dialog open until a later Empty, Failed or Success state
            // dismisses it.
            AudioState.Loading -> {
                withContext(Dispatchers.Main) {
                    Log.d("AudioState**", "showLoadingDialog")
                    audioTranslation.activity?.showLoadingDialog()
                }
            }

            is AudioState.Success -> {
                withContext(Dispatchers.Main) {
                    // Text made only of whitespace, such as "  ", is not accepted and takes the
                    // else branch like an empty result.
                    if (value.data.transcribe_text.isNotBlank()) {
                        audioTranslation.showInputLayout()
                        audioTranslation.showEmptyIcon(false)
                        audioTranslation.binding.editText.setText(value.data.transcribe_text)

                        // Unsubscribed users get only the filled editText and must start the
                        // translation themselves.
                        if (audioTranslation.requireContext().isSubscribed()) {
                            audioTranslation.binding.btnTranslate.performClick()
                        }
                    } else {
                        audioTranslation.showEmptyIcon(true)
                        audioTranslation.resetViews()
                        audioTranslation.context?.showToast("No Text Found")
                    }
                    // This runs after both branches, so a Success always closes the dialog that
                    // Loading opened.
                    audioTranslation.context?.dismissLoadingDialog()
                }
            }
        }
    }
}
