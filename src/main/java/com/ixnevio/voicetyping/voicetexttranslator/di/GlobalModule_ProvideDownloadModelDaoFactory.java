/*
 * Supplies a DownloadDao by taking an AppDatabase from its provider each time get runs and passing
 * it to GlobalModule.provideDownloadModelDao. The static create and provideDownloadModelDao
 * methods let callers build the factory, or get the DAO, without holding an instance of this
 * class.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import com.ixnevio.voicetyping.voicetexttranslator.room.AppDatabase;
import com.ixnevio.voicetyping.voicetexttranslator.room.DownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideDownloadModelDaoFactory implements Factory<DownloadDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public GlobalModule_ProvideDownloadModelDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DownloadDao get() {
    return provideDownloadModelDao(appDatabaseProvider.get());
  }

  public static GlobalModule_ProvideDownloadModelDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new GlobalModule_ProvideDownloadModelDaoFactory(appDatabaseProvider);
  }

  public static DownloadDao provideDownloadModelDao(AppDatabase appDatabase) {
    // A null DAO from the module is rejected with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(GlobalModule.INSTANCE.provideDownloadModelDao(appDatabase));
  }
}
