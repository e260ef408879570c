package com.ixnevio.voicetyping.voicetexttranslator.di

import android.content.Context
import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.RatingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Hilt module in the activity component. It is unscoped, so each injection builds a new
 * RatingDialog from the activity context and the shared PrefStore.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun provideRatingDialog(@ActivityContext context: Context, prefStore: PrefStore) = RatingDialog(context, prefStore)
}
