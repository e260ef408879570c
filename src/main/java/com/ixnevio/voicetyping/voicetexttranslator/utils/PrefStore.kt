/*
 * Keeps the app's small settings in one Preferences DataStore file: the onboarding flag, the
 * new-notification flag, the selected language code and name, and a single notification stored as
 * JSON. Every save launches its own coroutine on a Default-dispatcher scope and returns at once.
 * Every read takes one snapshot of the stored data, substitutes a default for a missing key, and
 * hands the value to a callback on the main thread. A read launched right after a save runs in a
 * separate coroutine, so nothing here orders it after that save.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.ixnevio.voicetyping.voicetexttranslator.models.NotificationModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

/**
 * The property delegate creates one DataStore per process for this file name; PrefStore reaches it
 * through the injected application context.
 */
private val Context.dataStore by preferencesDataStore(name = "speak_translate_prefs")

@Singleton
class PrefStore @Inject constructor(@ApplicationContext private val context: Context) {
    // Nothing cancels this scope, so launched reads and writes keep running after the caller is
    // gone, and each call gets an independent coroutine.
    private val runOnDefault = CoroutineScope(Dispatchers.Default)
    fun setOnboardingDone(isDone: Boolean) {
        saveBoolean(ON_BOARDING_KEY, isDone)
    }

    // The callback runs on the main thread and receives false if the flag was never saved.
    fun getOnboardingDone(result: (Boolean) -> Unit) {
        getBoolean(ON_BOARDING_KEY) { isOnboardingDone ->
            result(isOnboardingDone)
        }
    }

    fun saveString(key: String, value: String) {
        runOnDefault.launch {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.edit { preferences ->
                preferences[preferenceKey] = value
            }
        }
    }

    // firstOrNull reads the current snapshot once instead of collecting updates; a missing key
    // yields "", so callers cannot tell an unset key from an empty saved string.
    fun getString(key: String, result: (String) -> Unit) {
        runOnDefault.launch {
            val preferenceKey = stringPreferencesKey(key)
            val preferences: Preferences? = context.dataStore.data.firstOrNull()
            val value = preferences?.get(preferenceKey) ?: ""

            withContext(Dispatchers.Main) { // Move result to the main thread
                result(value)
            }
        }
    }

    fun saveBoolean(key: String, value: Boolean) {
        runOnDefault.launch {
            val preferenceKey = booleanPreferencesKey(key)
            context.dataStore.edit { preferences ->
                preferences[preferenceKey] = value
            }
        }
    }

    fun getBoolean(key: String, result: (Boolean) -> Unit) {
        runOnDefault.launch {
            val preferenceKey = booleanPreferencesKey(key)
            val preferences: Preferences? = context.dataStore.data.firstOrNull()
            // A key that was never written reads as false.
            val value = preferences?.get(preferenceKey) ?: false

            withContext(Dispatchers.Main) { // Move result to the main thread
                result(value)
            }

        }
    }

    fun saveNotification(model: NotificationModel) {
        runOnDefault.launch {
            val preferenceKey = stringPreferencesKey(NOTIFICATION_DB_KEY)
            // The whole model is serialised and overwrites the previous JSON under one fixed key,
            // so only the latest notification is kept.
            val jsonString = Gson().toJson(model)
            context.dataStore.edit { preferences ->
                preferences[preferenceKey] = jsonString
            }
        }

    }

    fun getNotification(result: (NotificationModel?) -> Unit) {

        runOnDefault.launch {

            val preferenceKey = stringPreferencesKey(NOTIFICATION_DB_KEY)
            val preferences: Preferences? = context.dataStore.data.firstOrNull()
            val jsonString: String? = preferences?.get(preferenceKey)

            // An absent key or an empty string both yield null; otherwise Gson rebuilds the model
            // from the stored JSON.
            val model: NotificationModel? = if (jsonString.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(jsonString, NotificationModel::class.java)
            }

            withContext(Dispatchers.Main) { // Move result to the main thread
                result(model)
            }

        }

    }

    // After removal, getNotification reports null.
    fun deleteNotification() {

        runOnDefault.launch {

            val preferenceKey = stringPreferencesKey(NOTIFICATION_DB_KEY)

            context.dataStore.edit { preferences ->
                preferences.remove(preferenceKey)
            }

        }

    }

    fun setNewNotification(newNotification: Boolean) {
        saveBoolean(NEW_NOTIFICATION_DB_KEY, newNotification)
    }

    fun hasNewNotification(result: (Boolean) -> Unit) {
        getBoolean(NEW_NOTIFICATION_DB_KEY) { hasNewNotification ->
            result(hasNewNotification)
        }
    }

    fun setLanguageSelected(langCode: String) {
        // The static field is set synchronously, so in-process readers see the new code at once,
        // while the DataStore write finishes later on the background scope.
        BaseActivity.selectedLanguage = langCode
        saveString(SELECTED_LANGUAGE_KEY, langCode)
    }

    // getString's "" default is turned into null here, so an unset value and a saved empty code
    // both arrive as null.
    fun getSelectedLanguage(result: (String?) -> Unit) {
        getString(SELECTED_LANGUAGE_KEY) { selectedLanguage ->
            result(if (selectedLanguage.isNotEmpty()) selectedLanguage else null)
        }
    }

    fun setLanguageNameSelected(langName: String) {
        BaseActivity.selectedLanguageName = langName
        saveString(SELECTED_LANGUAGE_NAME_KEY, langName)
    }

    fun getSelectedLanguageName(result: (String?) -> Unit) {
        getString(SELECTED_LANGUAGE_NAME_KEY) { selectedLanguage ->
            result(if (selectedLanguage.isNotEmpty()) selectedLanguage else null)
        }
    }

    // These strings are the names stored in the DataStore file; renaming one leaves the old saved
    // value unreachable.
    companion object {
        private const val NOTIFICATION_DB_KEY = "notification_db_key"
        private const val NEW_NOTIFICATION_DB_KEY = "new_notification_db_key"
        private const val ON_BOARDING_KEY = "on_boarding_key"
        private const val SELECTED_LANGUAGE_KEY = "selected_language_key"
        private const val SELECTED_LANGUAGE_NAME_KEY = "selected_language_name_key"
    }
}
