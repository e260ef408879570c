/*
 * Applies each TranslationState to the AudioTranslation views. Unlike the audio collector, it does
 * not switch dispatchers. Success and Failed both call clearTranslation on the view model after
 * the views are updated.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import android.view.View
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class TranslationStateCollector(
    private val audioTranslation: AudioTranslation
) : FlowCollector<TranslationState> {

    override suspend fun emit(value: TranslationState) {
        when (value) {
            is TranslationState.Success -> {
                // Success first runs counterForSubscription, then shows constraintLayout2 and
                // passes the data to setOutputViews.
                audioTranslation.counterForSubscription()
                audioTranslation.binding.constraintLayout2.visibility = View.VISIBLE
                audioTranslation.setOutputViews(value.data)
                audioTranslation.voiceViewModel.clearTranslation()
            }
            is TranslationState.Failed -> {
                // A Failed state hides the progress and shows a toast only when the error has a
                // non-null message.
                audioTranslation.showProgress(false)
                value.error.message?.let { audioTranslation.context?.showToast(it) }
                audioTranslation.voiceViewModel.clearTranslation()
            }
            is TranslationState.Loading -> {
                audioTranslation.showProgress()
            }
            else -> {}
        }
    }
}
