/*
 * Models an audio translation request as empty, loading, failed with its error, or succeeded with
 * the result.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import com.ixnevio.voicetyping.voicetexttranslator.models.audioTranslationModel.AudioTranslateModel

sealed class AudioState {
    object Empty : AudioState()

    object Loading : AudioState()

    class Failed(val error: Throwable) : AudioState()

    class Success(val data: AudioTranslateModel) : AudioState()
}
