/*
 * States for loading saved conversations: neutral, loading, failed with a possibly null error, or
 * success with the list.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel

sealed class SavedTranslationsState {
    object Neutral : SavedTranslationsState()
    object Loading : SavedTranslationsState()
    class Failed(val error: Throwable?) : SavedTranslationsState()
    class Success(val data: List<ConversationModel>) : SavedTranslationsState()
}
