/*
 * Represents a translation's four possible states; only Success carries a conversation, and only
 * Failed carries the error.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel

sealed class TranslationState {
    object Empty : TranslationState()
    class Success(val data: ConversationModel) : TranslationState()
    class Failed(val error: Throwable) : TranslationState()
    object Loading : TranslationState()
}
