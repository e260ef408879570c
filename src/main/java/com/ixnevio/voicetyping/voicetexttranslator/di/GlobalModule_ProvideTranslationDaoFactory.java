/*
 * Supplies a TranslationsDao by taking an AppDatabase from its provider on each get and passing it
 * to GlobalModule.provideTranslationDao. Every call goes back to the module, so whether callers
 * share one DAO depends on the module and the database provider, not on this class.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import com.ixnevio.voicetyping.voicetexttranslator.room.AppDatabase;
import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideTranslationDaoFactory implements Factory<TranslationsDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public GlobalModule_ProvideTranslationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TranslationsDao get() {
    return provideTranslationDao(appDatabaseProvider.get());
  }

  public static GlobalModule_ProvideTranslationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new GlobalModule_ProvideTranslationDaoFactory(appDatabaseProvider);
  }

  public static TranslationsDao provideTranslationDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides turns a null DAO into a NullPointerException here rather than at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(GlobalModule.INSTANCE.provideTranslationDao(appDatabase));
  }
}
