/*
 * Room queries over the Download table: rows are inserted, their isDownload flag is set and read
 * by languageName, and all rows or their count can be listed.
 */
package com.ixnevio.voicetyping.voicetexttranslator.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel

@Dao
interface DownloadDao {
    @Insert
    fun insertAllDownloadModel(downloadLanguageModel: DownloadLanguageModel)

    @Query("UPDATE Download SET isDownload = :status WHERE languageName = :languageName")
    fun updateDownloadModel(status: Boolean, languageName: String)

    @Query("Select * from Download")
    fun getAllDownloadModel(): List<DownloadLanguageModel>

    /**
     * SQLite matches table names without regard to case, so download here is the Download table.
     */
    @Query("SELECT COUNT(*) FROM download")
    fun getCount(): Int

    @Query("SELECT isDownload FROM download WHERE languageName = :languageName")
    fun checkDownloadModel(languageName: String): Boolean
}
