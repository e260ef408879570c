/*
 * Builds a fixed list of eleven languages and publishes it through LiveData for the UI. languages
 * holds no value until loadLanguages is called with a Context. loadLanguages builds the list on
 * the IO dispatcher and posts it. Each entry pairs a language code with a name read from string
 * resources and two fixed names.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.models.LanguageModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LanguagesViewModel @Inject constructor(): ViewModel() {

    private val _languages : MutableLiveData<ArrayList<LanguageModel>> = MutableLiveData()
    val languages: LiveData<ArrayList<LanguageModel>> = _languages
    /**
     * A new list is built on every call, so each loadLanguages call posts a fresh list and
     * notifies observers again. Entries appear in the order they are added here.
     */
    private fun getLanguages(context: Context): ArrayList<LanguageModel> {
        val languages: ArrayList<LanguageModel> = ArrayList()
        languages.add(LanguageModel("en", context.getString(R.string.english), "English", "English"))
        languages.add(LanguageModel("es", context.getString(R.string.spanish), "spanish", "Español"))
        languages.add(LanguageModel("ja", context.getString(R.string.japan), "japanese", "日本語"))
        languages.add(LanguageModel("th", context.getString(R.string.thai), "thai", "ไทย"))
        languages.add(LanguageModel("ko", context.getString(R.string.korean), "korean", "한국어"))
        languages.add(LanguageModel("hi", context.getString(R.string.hindi), "hindi", "हिन्दी"))
        languages.add(LanguageModel("pt", context.getString(R.string.portuguese), "portuguese", "Português"))
        languages.add(LanguageModel("vi", context.getString(R.string.vietnamese), "vietnamese", "Tiếng Việt"))
        languages.add(LanguageModel("fr", context.getString(R.string.french), "french", "Français"))
        languages.add(LanguageModel("de", context.getString(R.string.german), "german", "Deutsch"))
        languages.add(LanguageModel("in", context.getString(R.string.indonesian), "indonesian", "Bahasa Indonesia"))

        return languages
    }

    fun loadLanguages(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val languages = getLanguages(context)
            // postValue is needed because this runs on the IO dispatcher; setValue would throw off
            // the main thread. If several posts happen before the main thread runs, observers
            // receive only the last one.
            _languages.postValue(languages)
        }
    }
}
