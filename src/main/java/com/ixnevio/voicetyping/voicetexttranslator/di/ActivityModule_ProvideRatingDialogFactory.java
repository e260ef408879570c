/*
 * Supplies a RatingDialog to the dependency graph. On each get it pulls a Context and a PrefStore
 * from their providers and passes both to ActivityModule.provideRatingDialog. Nothing is cached
 * here, so every get asks the module for a new dialog, and any scoping must come from the
 * component that holds this factory.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import android.content.Context;

import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.RatingDialog;
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRatingDialogFactory implements Factory<RatingDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefStore> prefStoreProvider;

  public ActivityModule_ProvideRatingDialogFactory(Provider<Context> contextProvider,
      Provider<PrefStore> prefStoreProvider) {
    this.contextProvider = contextProvider;
    this.prefStoreProvider = prefStoreProvider;
  }

  @Override
  public RatingDialog get() {
    return provideRatingDialog(contextProvider.get(), prefStoreProvider.get());
  }

  public static ActivityModule_ProvideRatingDialogFactory create(
      Provider<Context> contextProvider, Provider<PrefStore> prefStoreProvider) {
    return new ActivityModule_ProvideRatingDialogFactory(contextProvider, prefStoreProvider);
  }

  public static RatingDialog provideRatingDialog(Context context, PrefStore prefStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // dialog never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideRatingDialog(context, prefStore));
  }
}
