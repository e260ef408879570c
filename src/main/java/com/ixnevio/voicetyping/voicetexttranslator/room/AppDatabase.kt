/*
 * Room database declaration at schema version 1 covering the translations and Download entities.
 * Callers reach the DAOs through two abstract properties. Because exportSchema is false, no schema
 * file is written at build time.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel

@Database(entities = [ConversationModel::class, DownloadLanguageModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val translationDao: TranslationsDao
    abstract val downloadDao: DownloadDao
}
