/*
 * Keeps app settings in the default SharedPreferences through one shared lazily set handle, so
 * initContext must run before any other call. The chosen source and target languages are stored as
 * Gson JSON and read back as English "en-GB" when nothing is saved. Each set call also pushes the
 * language onto its own recent list, newest first, unique by code and trimmed to five. The
 * remaining methods read or set one-way boolean flags.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.example.softkeyboard.v2_9.models.LanguageEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharedPrefUtils {

    /**
     * The flag only ever gets set to true here; nothing in this object clears it.
     */
    fun setKeyboardAddedToSettingsOnce() {
        shPrefs.edit().putBoolean(isKeyboardAddedToSettings, true).apply()
    }

    fun isKeyboardAddedToSettingsOnce(): Boolean {
        return shPrefs.getBoolean(isKeyboardAddedToSettings, false)
    }

    /**
     * Uses the application context so a short-lived Activity passed in is not held by this
     * singleton.
     */
    fun initContext(context: Context) {
        shPrefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    private const val selectedTranslatedFromLanguage = "selectedTranslatedFromLanguage"
    /**
     * The selection is written before the recent list is updated, so an empty recent list is
     * seeded with this same language and then deduplicated back to one entry.
     */
    fun setSelectedTranslatedFromLanguage(language: LanguageEntity) {
        val json: String = Gson().toJson(language)
        shPrefs.edit().putString(selectedTranslatedFromLanguage, json).apply()

        saveTranslatedFromRecentLanguageInPref(language)
    }

    /**
     * A missing key returns the empty default, which maps to the English fallback.
     */
    fun getSelectedTranslatedFromLanguage(): LanguageEntity {
        val json: String = shPrefs.getString(selectedTranslatedFromLanguage, "")!!

        return if (json.isEmpty())
            LanguageEntity("English", "en-GB")
        else
            Gson().fromJson(json, LanguageEntity::class.java)
    }

    private const val selectedTranslatedToLanguage = "selectedTranslatedToLanguage"
    /**
     * Same flow as the source language, against the target keys.
     */
    fun setSelectedTranslatedToLanguage(language: LanguageEntity) {
        val json: String = Gson().toJson(language)
        shPrefs.edit().putString(selectedTranslatedToLanguage, json).apply()


        saveTranslatedToRecentLanguageInPref(language)
    }

    fun getSelectedTranslatedToLanguage(): LanguageEntity {
        val json: String = shPrefs.getString(selectedTranslatedToLanguage, "")!!

        return if (json.isEmpty())
            LanguageEntity("English", "en-GB")
        else
            Gson().fromJson(json, LanguageEntity::class.java)
    }


    //Translated From Language List
    private const val translatedFromLanguagesList = "translatedFromLanguagesList"
    fun getTranslatedFromLanguagesListKey() = translatedFromLanguagesList

    /**
     * When nothing is stored, the list holds just the current source selection, so callers never
     * get an empty list.
     */
    fun getTranslatedFromRecentList(): ArrayList<LanguageEntity> {
        val json: String = shPrefs.getString(translatedFromLanguagesList, "")!!
        return if (json.isEmpty()) {
            val list = ArrayList<LanguageEntity>()
            list.add(getSelectedTranslatedFromLanguage())
            list
        } else {
            // The TypeToken keeps the generic element type so Gson builds LanguageEntity objects
            // rather than maps.
            val type = object : TypeToken<ArrayList<LanguageEntity>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    /**
     * Example: stored [fr, de, en], saving de gives [de, fr, de, en], and the loop removes index
     * 2, leaving [de, fr, en].
     */
    fun saveTranslatedFromRecentLanguageInPref(language: LanguageEntity) {
        val mList = getTranslatedFromRecentList()
        mList.add(0, language)
        // Drop the first older entry with the same code, then keep at most five
        for (x in 0 until mList.size)
            // Index 0 is the new entry itself, so it is skipped and only the first older copy is
            // removed.
            if (x != 0) {
                if (language.code == mList[x].code) {
                    mList.removeAt(x)
                    break
                }
            }

        // Drops the last, oldest entry once the list goes over five.
        if (mList.size > 5)
            mList.removeAt(mList.size - 1)

        val json: String = Gson().toJson(mList)
        shPrefs.edit().putString(translatedFromLanguagesList, json).apply()
    }


    //Translated To Language List
    private const val translatedToLanguagesList = "translatedToLanguagesList"
    fun getTranslatedToLanguagesListKey() = translatedToLanguagesList

    /**
     * Mirrors the source recent list, seeded from the target selection.
     */
    fun getTranslatedToRecentList(): ArrayList<LanguageEntity> {
        val json: String = shPrefs.getString(translatedToLanguagesList, "")!!
        return if (json.isEmpty()) {
            val list = ArrayList<LanguageEntity>()
            list.add(getSelectedTranslatedToLanguage())
            list
        } else {
            val type = object : TypeToken<ArrayList<LanguageEntity>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    /**
     * Same dedupe and trim rules as the source list, written under the target key.
     */
    fun saveTranslatedToRecentLanguageInPref(language: LanguageEntity) {
        val mList = getTranslatedToRecentList()
        mList.add(0, language)
        // Drop the first older entry with the same code, then keep at most five
        for (x in 0 until mList.size)
            if (x != 0) {
                if (language.code == mList[x].code) {
                    mList.removeAt(x)
                    break
                }
            }

        if (mList.size > 5)
            mList.removeAt(mList.size - 1)

        val json: String = Gson().toJson(mList)
        shPrefs.edit().putString(translatedToLanguagesList, json).apply()
    }

    //    App rating
    private const val isAppRatedKey = "AppisRatedAlready"

    fun isAppAlreadyRated(): Boolean {
        return shPrefs.getBoolean(isAppRatedKey, false)
    }

    fun setAppIsRated() {
        shPrefs.edit().putBoolean(isAppRatedKey, true).apply()
    }

    private const val isSubscriptionShownKey = "isSubscriptionShownKey"

    fun isSubscriptionShown(): Boolean {
        return shPrefs.getBoolean(isSubscriptionShownKey, false)
    }

    fun setSubscriptionShown() {
        shPrefs.edit().putBoolean(isSubscriptionShownKey, true).apply()
    }

    private const val isKeyboardAddedToSettings = "isKeyboardAddedToSettings"


    /**
     * Set by initContext; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var shPrefs: SharedPreferences
}
