/*
 * Holds the outcome of one dictionary lookup as a StateFlow that starts Empty and moves to
 * Loading, then to Success or Failed. getDictionaryResult sets Loading, enqueues the repository's
 * Retrofit call and writes the result from its callback. clearDictionary puts the state back to
 * Empty. Each new lookup overwrites whatever state the previous one left.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.DictionaryModel
import com.ixnevio.voicetyping.voicetexttranslator.repositories.DictionaryRepository
import com.ixnevio.voicetyping.voicetexttranslator.utils.DictionaryState
import com.ixnevio.voicetyping.voicetexttranslator.utils.log

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class DictionaryViewModel @Inject constructor
    (
    private val dictionaryRepository:  DictionaryRepository
): ViewModel() {
    private val _dictionaryResult = MutableStateFlow<DictionaryState>(DictionaryState.Empty)
    // Read-only view for observers; all writes go through _dictionaryResult.
    val dictionaryResult: StateFlow<DictionaryState> = _dictionaryResult

    fun clearDictionary(){
        log("clearDictionary")
        viewModelScope.launch {
            _dictionaryResult.value = DictionaryState.Empty
        }
    }

    fun getDictionaryResult(word: String){
        // The coroutine only sets Loading and enqueues the call; enqueue returns at once, so the
        // coroutine finishes before any response arrives and the callback writes the final state.
        viewModelScope.launch(Dispatchers.IO) {
            _dictionaryResult.value = DictionaryState.Loading
            dictionaryRepository.getDictionaryResult(word).enqueue(object :
                Callback<DictionaryModel> {
                // Reached on transport errors such as no connection, and keeps the original
                // throwable for the UI.
                override fun onFailure(call: Call<DictionaryModel>, t: Throwable) {
                    log("onFailure: ${t.message}")
                    _dictionaryResult.value = DictionaryState.Failed(t)
                }

                override fun onResponse(
                    call: Call<DictionaryModel>,
                    response: Response<DictionaryModel>
                ) {
                    // A non-2xx reply and a 2xx reply with an empty body both become the same
                    // Failed message, so observers cannot tell them apart.
                    if(response.isSuccessful){
                        val model: DictionaryModel? = response.body()
                        if(model != null){
                            _dictionaryResult.value = DictionaryState.Success(model)
                        }else{
                            _dictionaryResult.value = DictionaryState.Failed(Throwable("No word found!"))
                        }
                    }else{
                        _dictionaryResult.value = DictionaryState.Failed(Throwable("No word found!"))
                    }
                }

            })
        }
    }
}
