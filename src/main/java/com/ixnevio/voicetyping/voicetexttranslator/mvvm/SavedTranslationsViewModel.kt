/*
 * Exposes saved translations from the DAO to the UI as one observable state, and deletes single
 * entries. Both load methods collect the DAO's flow on the IO dispatcher. Each sets Loading when
 * collection starts, Failed on an upstream error, and Success for each emitted list. They share
 * one job slot, so a new load replaces the running collector. Deletion runs on IO, and the
 * optional callback then runs on the main thread.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao
import com.ixnevio.voicetyping.voicetexttranslator.utils.SavedTranslationsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class SavedTranslationsViewModel @Inject constructor(
    private val translationsDao: TranslationsDao
) : ViewModel() {

    /**
     * Starts as Neutral until a load begins; only this class writes it, and callers observe it
     * read-only through translations.
     */
    private val _translations =
        MutableStateFlow<SavedTranslationsState>(SavedTranslationsState.Neutral)
    val translations: StateFlow<SavedTranslationsState> = _translations
    /**
     * Holds whichever load collector is current, so that either load method can cancel it.
     */
    private var loadJob: Job? = null

    fun deleteTranslation(model: ConversationModel, onDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only model.date is passed to the DAO, so deletion is keyed by that value alone.
            translationsDao.deleteTranslation(model.date)
            // The callback runs on Main only after the delete returns, and never if the delete
            // throws.
            withContext(Dispatchers.Main) {
                onDone?.invoke()
            }
        }
    }

    fun loadTranslations(context: Context) {
        // Each call cancels the previous collector of either load method, so only the latest one
        // writes this state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Each list the flow emits replaces the state, until this job is cancelled.
            translationsDao.getAllTranslations()
                .onStart { _translations.value = SavedTranslationsState.Loading }
                .catch { e -> _translations.value = SavedTranslationsState.Failed(e) }
                .collect { list ->
                    _translations.value = SavedTranslationsState.Success(list.toMutableList())
                }
        }
    }

    fun loadTranslationsWithBookMark(context: Context) {
        // Cancelling here also stops a running unfiltered load, so its list cannot overwrite the
        // bookmarked one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            translationsDao.getAllTranslations()
                .onStart { _translations.value = SavedTranslationsState.Loading }
                .catch { e -> _translations.value = SavedTranslationsState.Failed(e) }
                .collect { list ->
                    val bookmarked = mutableListOf<ConversationModel>()
                    // Keeps list order: flags [true, false, true] yield the first and third
                    // entries, and no bookmarks gives Success with an empty list.
                    list.toMutableList().forEach {
                        if (it.isBookMark) {
                            bookmarked.add(it)
                        }
                    }
                    _translations.value = SavedTranslationsState.Success(bookmarked)
                }
        }
    }

}
