/*
 * Supplies AppDatabase instances for dependency injection by delegating to
 * GlobalModule.INSTANCE.provideRoomDatabase. The Context comes from the injected provider. get
 * resolves that Context anew on each call and forwards it to the static provideRoomDatabase, which
 * rejects a null result.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import android.content.Context;

import com.ixnevio.voicetyping.voicetexttranslator.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public GlobalModule_ProvideRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Pulls the Context from its provider only when a database is requested, not when the factory
    // is built.
    return provideRoomDatabase(contextProvider.get());
  }

  public static GlobalModule_ProvideRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new GlobalModule_ProvideRoomDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideRoomDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(GlobalModule.INSTANCE.provideRoomDatabase(context));
  }
}
