/*
 * Room queries for saved conversations in the translations table, where the date value identifies
 * a row for bookmark changes, existence checks and deletion, and the whole table is observed as a
 * Flow.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixnevio.voicetyping.voicetexttranslator.models.ConversationModel
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslationsDao {
    @Insert
    fun insertTranslation(conversationModel: ConversationModel)

    /**
     * Every row with this date is changed, so rows sharing a timestamp are updated together, and
     * likewise deleted together below.
     */
    @Query("UPDATE TRANSLATIONS SET isBookMark = :isBookMark WHERE date = :date")
    fun updateBookMarkItem(isBookMark: Boolean, date: Long)

    @Query("SELECT isBookMark FROM translations WHERE date = :date")
    fun isBookMarkItem(date: Long): Boolean

    @Query("DELETE from translations where date = :date")
    fun deleteTranslation(date: Long)

    @Query("SELECT * FROM translations WHERE date = :date")
    fun checkIfItemExists(date: Long): ConversationModel?

    @Update
    suspend fun removeAllBookMarkItem(models: List<ConversationModel>)

    @Query("SELECT * from translations")
    fun getAllTranslations(): Flow<List<ConversationModel>>
}
