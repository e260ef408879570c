/*
 * Singleton Hilt bindings for one Room database with its two DAOs and one Retrofit client behind
 * the dictionary API. Each binding is created once per app component, so every consumer shares the
 * same database and HTTP client.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di

import android.content.Context
import androidx.room.Room
import com.ixnevio.voicetyping.voicetexttranslator.retrofit.DictionaryApi
import com.ixnevio.voicetyping.voicetexttranslator.room.AppDatabase
import com.ixnevio.voicetyping.voicetexttranslator.room.DownloadDao
import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GlobalModule {

    /**
     * Queries may run on the main thread, and a schema version with no migration path drops and
     * recreates the database, losing its data.
     */
    @Provides
    @Singleton
    fun provideRoomDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "speak_translate_app_doctor_db"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    /**
     * Fifteen-second connect, read and write timeouts and no cache. The base URL comes from the
     * dictionary.base.url system property or a fixed fallback, and Retrofit requires it to end
     * with a slash.
     */
    @Provides
    @Singleton
    fun provideRetrofitInstance(): Retrofit {

        val client =
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(null)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()

        return Retrofit.Builder().baseUrl(System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev/api/v2/entries/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideDictionaryApi(retrofit: Retrofit): DictionaryApi =
        retrofit.create(DictionaryApi::class.java)

    /**
     * Both DAOs come from the single database instance rather than being built separately.
     */
    @Provides
    @Singleton
    fun provideTranslationDao(appDatabase: AppDatabase): TranslationsDao = appDatabase.translationDao

    @Provides
    @Singleton
    fun provideDownloadModelDao(appDatabase: AppDatabase): DownloadDao = appDatabase.downloadDao
}
