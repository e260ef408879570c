/*
 * Provides one shared purchase_db Room database; getInstance builds it once under a lock and
 * returns the volatile cached instance afterwards.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SkuDetailsModel::class], version = 1, exportSchema = false)
abstract class BillingDbInstance : RoomDatabase() {
    abstract fun skuDetailsDao(): SkuDetailsDao

    companion object {
        @Volatile
        private var instance: BillingDbInstance? = null

        fun getInstance(context: Context): BillingDbInstance = instance ?: synchronized(this) {
            // Main-thread queries are allowed so synchronous DAO calls such as getById do not fail
            // Room's thread check.
            instance ?: Room.databaseBuilder(context.applicationContext, BillingDbInstance::class.java, "purchase_db")
                .allowMainThreadQueries().build().also { instance = it }
        }
    }
}
