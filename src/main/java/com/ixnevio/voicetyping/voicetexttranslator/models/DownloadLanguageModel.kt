/*
 * Room entity for the Download table that is also Parcelable, so one object can be stored and
 * passed through a Parcel. writeToParcel and CREATOR must stay in step: name, code, the flag as an
 * int, then id.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Download")
data class DownloadLanguageModel(val languageName: String, val languageCode: String, val isDownload: Boolean) : Parcelable {
    /**
     * Lives outside the constructor, so equals and copy ignore it and the parcel has to carry it
     * separately; 0 lets Room assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageName)
        dest.writeString(languageCode)
        // Written as an int: true becomes 1 and false becomes 0, and reading treats any nonzero
        // value as true.
        dest.writeInt(if (isDownload) 1 else 0)
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadLanguageModel> {
            // The three constructor reads run before apply sets id from the fourth int, which
            // matches the write order. A null string fails the !! check with a
            // NullPointerException.
            override fun createFromParcel(source: Parcel) =
                DownloadLanguageModel(source.readString()!!, source.readString()!!, source.readInt() != 0).apply { id = source.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<DownloadLanguageModel>(size)
        }
    }
}
