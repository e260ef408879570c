/*
 * Models a dictionary lookup as empty, loading, failed with its error, or succeeded with the
 * returned model.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.DictionaryModel

sealed class DictionaryState {
    object Empty : DictionaryState()

    object Loading : DictionaryState()

    class Failed(val error: Throwable) : DictionaryState()

    class Success(val data: DictionaryModel) : DictionaryState()
}
