/*
 * Keeps the language list, the download table and the translation result for the voice and text
 * screens, and publishes every translation through one StateFlow of TranslationState.
 * loadLanguages fills the languages LiveData on IO. Each translate method then looks up entries by
 * index (selected positions, an optional override, or GlobalObjects positions), calls either the
 * repository's runTranslation or an ML Kit on-device Translator, and publishes Loading and then
 * Success or Failed. Until loadLanguages has posted, languages.value is null and every lookup
 * falls back to the hard-coded en-GB and af-ZA codes. Bookmark and save toggles write through
 * TranslationsDao on IO and report back on the main dispatcher.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.models.LanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.repositories.LanguageRepository
import com.ixnevio.voicetyping.voicetexttranslator.repositories.TranslationRepository
import com.ixnevio.voicetyping.voicetexttranslator.room.DownloadDao
import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.TranslationState
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt injects the two repositories and the two DAOs, which are the only dependencies this class
 * holds.
 */
@HiltViewModel
class VoiceViewModel @Inject constructor(
    private val languageRepo: LanguageRepository, private val translationRepo: TranslationRepository, private val translationsDao: TranslationsDao, private val downloadDao: DownloadDao
) : ViewModel() {
    /**
     * Holds the coroutine last launched by the two-parameter translateText,
     * offlineTranslateTextForTextTranslation or translateTextForTextTranslation; the
     * viewType-based methods launch coroutines that are not stored here.
     */
    private var translationJob: Job? = null
    private val _languages = MutableLiveData<List<LanguageModel>>()
    val languages: LiveData<List<LanguageModel>> = _languages

    /**
     * Filled only by getAllDownloadLanguage; insert and update calls change the table but do not
     * refresh this list.
     */
    val downloadLanguages = MutableLiveData<ArrayList<DownloadLanguageModel>>()
    var isLanguagesSwapped = MutableLiveData<Boolean>(false)
    /**
     * 13 and 0 are also the fallbacks every translate method uses when these LiveData values are
     * null, so both cases pick the same list entries.
     */
    var selectedInputLanguagePosition: MutableLiveData<Int> = MutableLiveData(13)
    var selectedOutputLanguagePosition: MutableLiveData<Int> = MutableLiveData(0)
    private val _translation = MutableStateFlow<TranslationState>(TranslationState.Empty)
    val translation: StateFlow<TranslationState> = _translation
    private var updatedText = ""

    /**
     * The read runs on IO, so the list is delivered with postValue rather than by setting value.
     */
    fun getAllDownloadLanguage() {
        viewModelScope.launch(Dispatchers.IO) {
            downloadLanguages.postValue(downloadDao.getAllDownloadModel() as ArrayList<DownloadLanguageModel>)
        }
    }

    /**
     * This method and the next three call the DAO directly on the caller's thread with no
     * dispatcher switch, so the caller decides which thread blocks.
     */
    fun checkDownloadLanguage(languageName: String): Boolean {
        return downloadDao.checkDownloadModel(languageName)
    }

    fun checkTableIsEmpty(): Int {
        return downloadDao.getCount()
    }

    fun updateDownloadLanguageModel(value: Boolean, languageName: String) {
        downloadDao.updateDownloadModel(value, languageName)
    }


    fun insertAllDownloadLanguage(downloadModel: DownloadLanguageModel) {
        downloadDao.insertAllDownloadModel(downloadModel)
    }

    /**
     * The list is posted asynchronously, so reading languages.value right after this call can
     * still return null or the previous list.
     */
    fun loadLanguages(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            _languages.postValue(languageRepo.getLanguageList(context))
        }
    }

    /**
     * This is a toggle keyed by date. onDone gets the new state on the main thread: true when
     * bookmarked, false when removed. model.isBookMark is only set when adding and is left
     * unchanged on removal.
     */
    fun bookMarkItem(model: ConversationModel, onDone: ((isBookmarked: Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // The return value of the DAO update is discarded; let only supplies the new bookmark
            // state that is reported to onDone.
            val isBookMark = if (translationsDao.isBookMarkItem(model.date)) translationsDao.updateBookMarkItem(false, model.date)
                .let { false } else {
                model.isBookMark = true
                translationsDao.updateBookMarkItem(true, model.date).let { true }
            }

            // onDone runs on the main dispatcher, and only after the DAO write has returned.
            withContext(Dispatchers.Main) {
                onDone?.invoke(isBookMark)
            }
        }
    }

    /**
     * The whole list goes to the DAO in one call; there is no callback, so callers are not told
     * when the removal finishes.
     */
    fun removeBookMarkAllItem(list: List<ConversationModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            translationsDao.removeAllBookMarkItem(list)
        }
    }

    /**
     * This is a toggle keyed by date, like bookMarkItem. If a row with model.date exists it is
     * deleted and false is reported; otherwise the model is inserted and true is reported. Calling
     * it twice with the same model therefore inserts it and then deletes it.
     */
    fun saveTranslation(model: ConversationModel, onDone: ((isSaved: Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val isSaved = if (translationsDao.checkIfItemExists(model.date) != null) translationsDao.deleteTranslation(model.date)
                .let { false } else translationsDao.insertTranslation(model).let { true }
            withContext(Dispatchers.Main) {
                onDone?.invoke(isSaved)
            }
        }
    }

    /**
     * The job is not stored in translationJob, so cancelTranslation does not stop it, and
     * overlapping calls each publish their own result in the order they finish.
     */
    fun translateText(viewType: Int, inputText: String, outputLanguagePosition: Int? = null) {
        log("translateText: $inputText")
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow.value is thread-safe, so the state can be set from the IO
            // dispatcher.
            _translation.value = TranslationState.Loading
            // The override outputLanguagePosition wins over the selected output position; if the
            // list hasn't loaded, the codes default to en-GB and af-ZA.
            val firstLanguage = languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.code ?: "en-GB"
            val secondLanguage =
                languages.value?.get(outputLanguagePosition ?: selectedOutputLanguagePosition.value ?: 0)?.code ?: "af-ZA"

            // viewType 0 translates from the first language to the second, and any other value
            // reverses the direction. For example, with en-GB selected as input, fr-FR as output
            // and viewType 1, the text is translated from fr-FR into en-GB.
            val inputLang = if (viewType == 0) firstLanguage else secondLanguage
            val outputLang = if (viewType == 0) secondLanguage else firstLanguage

            val translation = translationRepo.runTranslation(inputText, inputLang, outputLang)

            log("translateText result: $firstLanguage to $secondLanguage")
            // The repository reports failure as an empty string, "0" or the literal "Fail to
            // Translate"; each of these becomes Failed with a generic message and no
            // ConversationModel.
            if (translation.isEmpty() || translation == "0" || translation == "Fail to Translate") {
                _translation.value = TranslationState.Failed(Throwable("Error: Could not translate!"))
            } else {
                // Names and codes are always stored in selection order (input first), whatever
                // viewType is. type 0 or 1 records which side was spoken. The output name comes
                // from the same position as its code.
                val conversationModel = ConversationModel(
                    languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.name ?: "English",
                    firstLanguage,
                    inputText,
                    languages.value?.get(outputLanguagePosition ?: selectedOutputLanguagePosition.value ?: 0)?.name ?: "Afrikaans",
                    secondLanguage,
                    translation,
                    System.currentTimeMillis(),
                    if (viewType == 0) 0 else 1,
                    false
                )
                _translation.value = TranslationState.Success(conversationModel)
            }
        }
    }

    /**
     * The direction here comes from isLanguagesSwapped rather than from a viewType, and the stored
     * model always has viewType 0.
     */
    fun translateText(inputText: String, outputLanguagePosition: Int? = null) {
        log("translateText (2-param): $inputText")

        updatedText = inputText
        // Only the latest job is kept. Starting a new translation cancels the previous one, so an
        // older result can't arrive after a newer one.
        translationJob?.cancel()
        translationJob = viewModelScope.launch(Dispatchers.IO) {
            _translation.value = TranslationState.Loading

            val userInputPosition = selectedInputLanguagePosition.value ?: 13
            val userOutputPosition = outputLanguagePosition ?: selectedOutputLanguagePosition.value ?: 0

            // The local shadows the property and is read once per run, so changing the swap flag
            // while a translation is running does not affect that run.
            val isLanguagesSwapped = isLanguagesSwapped.value ?: false
            val actualInputPosition: Int
            val actualOutputPosition: Int

            if (isLanguagesSwapped) {
                // Swapped: the output position becomes the source and the input position the target
                actualInputPosition = userOutputPosition
                actualOutputPosition = userInputPosition
            } else {
                // Normal mapping
                actualInputPosition = userInputPosition
                actualOutputPosition = userOutputPosition
            }

            log("Swap state: $isLanguagesSwapped")
            log("Actual positions: input=$userInputPosition, output=$userOutputPosition")
            log("User visual expectation: input=$actualInputPosition, output=$actualOutputPosition")

            // Get language codes for backend
            val userInputLanguage = languages.value?.get(actualInputPosition)
            // Example: with input position 13, output position 2 and the swap flag set, the source
            // comes from index 2 and the target from index 13. Names are taken from the same
            // indices as the codes.
            val userOutputLanguage = languages.value?.get(actualOutputPosition)

            val inputLang = userInputLanguage?.code ?: "en-GB"
            val inputLangName = userInputLanguage?.name ?: "English"
            val outputLang = userOutputLanguage?.code ?: "af-ZA"
            val outputLangName = userOutputLanguage?.name ?: "Afrikaans"

            log("USER EXPECTS TRANSLATION: $inputLangName ($inputLang) → $outputLangName ($outputLang)")

            // Perform translation
            val translation = translationRepo.runTranslation(inputText, inputLang, outputLang)
            log("translateText result: $inputLang to $outputLang → '$translation'")

            if (translation.isEmpty() || translation == "0" || translation == "Fail to Translate") {
                _translation.value = TranslationState.Failed(Throwable("Error: Could not translate!"))
            } else {
                // Unlike the viewType overload, the names and codes stored here follow the actual
                // (possibly swapped) direction, so inputLanguage is always the source that was
                // translated from.
                val conversationModel = ConversationModel(

                    inputLanguage = inputLangName,           // Source language name
                    inputLanguageCode = inputLang,         // Actual backend code used
                    inputText = inputText,               // User's original input text
                    outputLanguage = outputLangName,        // Target language name
                    outputLanguageCode = outputLang,        // Actual backend code used
                    outputText = translation,            // Backend translation result

                    date = System.currentTimeMillis(),
                    viewType = 0,
                    false
                )

                _translation.value = TranslationState.Success(conversationModel)

                log(" ConversationModel: $inputLangName → $outputLangName (AS USER VISUALLY EXPECTS)")
            }
        }
    }

    /**
     * Language selection and the viewType direction work as in the first translateText, but the
     * translation runs on device through ML Kit. It does not call downloadModelIfNeeded, so it
     * relies on the language model already being on the device.
     */
    fun translateTextForOfflineVoiceConversation(viewType: Int, inputText: String, outputLanguagePosition: Int? = null) {
        log("translateText: $inputText")
        viewModelScope.launch(Dispatchers.IO) {
            _translation.value = TranslationState.Loading
            val firstLanguage = languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.code ?: "en-GB"
            val secondLanguage =
                languages.value?.get(outputLanguagePosition ?: selectedOutputLanguagePosition.value ?: 0)?.code ?: "af-ZA"

            val inputLang = if (viewType == 0) firstLanguage else secondLanguage
            val outputLang = if (viewType == 0) secondLanguage else firstLanguage


            // substringBefore("-") keeps only the language part of the code, so "en-GB" becomes
            // "en"; a code without a dash is passed through whole.
            val translatorOptions = TranslatorOptions.Builder().setSourceLanguage(inputLang.substringBefore("-"))
                .setTargetLanguage(outputLang.substringBefore("-")).build()

            val offlineTranslator = Translation.getClient(translatorOptions)
            // The coroutine ends as soon as the listeners are registered, and the result arrives
            // later through them. The complete listener closes the translator after either success
            // or failure.
            offlineTranslator.translate(inputText).addOnSuccessListener { translation ->
                val conversationModel = ConversationModel(
                    languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.name ?: "English",
                    firstLanguage,
                    inputText,
                    languages.value?.get(outputLanguagePosition ?: selectedOutputLanguagePosition.value ?: 0)?.name ?: "Afrikaans",
                    secondLanguage,
                    translation,
                    System.currentTimeMillis(),
                    if (viewType == 0) 0 else 1,
                    false
                )
                _translation.value = TranslationState.Success(conversationModel)
            }.addOnFailureListener {
                // Every on-device failure is mapped to the same generic message, so the cause is
                // not passed on.
                _translation.value = TranslationState.Failed(Throwable("Error: Could not translate!"))
            }.addOnCompleteListener { offlineTranslator.close() }
        }
    }

    /**
     * Codes come from the GlobalObjects positions, but the names in the model come from the
     * selected LiveData positions. The stored job finishes once the ML Kit tasks are registered,
     * so cancelling it does not stop a download or translation that is already in progress.
     */
    fun offlineTranslateTextForTextTranslation(inputText: String) {
        log("translateText: $inputText")
        updatedText = inputText
        translationJob = viewModelScope.launch(Dispatchers.IO) {
            _translation.value = TranslationState.Loading
            val firstLanguage = languages.value?.get(GlobalObjects.inputSelectedPosition)?.code ?: "en-GB"
            val secondLanguage = languages.value?.get(GlobalObjects.outputSelectedPosition)?.code ?: "af-ZA"

            val translatorOptions = TranslatorOptions.Builder().setSourceLanguage(firstLanguage.substringBefore("-"))
                .setTargetLanguage(secondLanguage.substringBefore("-")).build()

            val offlineTranslator = Translation.getClient(translatorOptions)

            // The translate call is chained inside the download's success listener, so it only
            // starts once the model for this language pair is available.
            offlineTranslator.downloadModelIfNeeded().addOnSuccessListener {
                offlineTranslator.translate(inputText).addOnSuccessListener { translation ->
                    _translation.value = TranslationState.Success(
                        ConversationModel(
                            languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.name ?: "English",
                            firstLanguage,
                            inputText,
                            languages.value?.get(selectedOutputLanguagePosition.value ?: 0)?.name ?: "Afrikaans",
                            secondLanguage,
                            translation,
                            System.currentTimeMillis(),
                            0,
                            false
                        )
                    )
                }.addOnFailureListener {// Error
                    // Here the failure message is the exception's toString, not the generic text
                    // used by the repository-based paths.
                    this@VoiceViewModel._translation.value = TranslationState.Failed(Throwable(it.toString()))
                    Log.d("hello", it.toString())
                }.addOnCompleteListener { offlineTranslator.close() }

            }.addOnFailureListener {
                this@VoiceViewModel._translation.value = TranslationState.Failed(Throwable(it.toString()))
                Log.d("hello", it.toString())
                // If the download fails, the translate chain never starts and its complete
                // listener never runs, so the translator has to be closed here.
                offlineTranslator.close()
            }
        }
    }

    /**
     * This is the repository-based counterpart of offlineTranslateTextForTextTranslation and uses
     * the same GlobalObjects codes. Like the two-parameter translateText, it cancels the previous
     * tracked job before starting a new one, and it always stores viewType 0.
     */
    fun translateTextForTextTranslation(inputText: String) {
        log("translateText: $inputText")
        updatedText = inputText
        translationJob?.cancel()
        translationJob = viewModelScope.launch(Dispatchers.IO) {
            _translation.value = TranslationState.Loading
            val firstLanguage = languages.value?.get(GlobalObjects.inputSelectedPosition)?.code ?: "en-GB"
            val secondLanguage = languages.value?.get(GlobalObjects.outputSelectedPosition)?.code ?: "af-ZA"

            val translation = translationRepo.runTranslation(inputText, firstLanguage, secondLanguage)

            log("translateText result: $firstLanguage to $secondLanguage")
            if (translation.isEmpty() || translation == "0" || translation == "Fail to Translate") {
                _translation.value = TranslationState.Failed(Throwable("Error: Could not translate!"))
            } else {
                _translation.value = TranslationState.Success(
                    ConversationModel(
                        languages.value?.get(selectedInputLanguagePosition.value ?: 13)?.name ?: "English",
                        firstLanguage,
                        inputText,
                        languages.value?.get(selectedOutputLanguagePosition.value ?: 0)?.name ?: "Afrikaans",
                        secondLanguage,
                        translation,
                        System.currentTimeMillis(),
                        0,
                        false
                    )
                )
            }
        }
    }

    /**
     * This only affects the job held in translationJob; coroutines from the viewType-based methods
     * and pending ML Kit tasks keep running.
     */
    fun cancelTranslation() {
        translationJob?.cancel()
    }

    /**
     * The state is reset without cancelling anything, so a translation that is still running can
     * publish Success or Failed afterwards.
     */
    fun clearTranslation() {
        _translation.value = TranslationState.Empty
    }

    /**
     * This reloads the list from the repository instead of using the languages LiveData, so it
     * works before loadLanguages has posted. It runs on the caller's thread, and a position beyond
     * the list size throws.
     */
    fun getSelectedInputLanguageCode(context: Context): String {
        val languages = languageRepo.getLanguageList(context)
        val selectedPosition = selectedInputLanguagePosition.value ?: 13
        return languages[selectedPosition].code
    }

    /**
     * Same lookup as getSelectedInputLanguageCode, but for the output position, which defaults to
     * index 0.
     */
    fun getSelectedOutputLanguageCode(context: Context): String {
        val languages = languageRepo.getLanguageList(context)
        val selectedPosition = selectedOutputLanguagePosition.value ?: 0
        return languages[selectedPosition].code
    }
}
