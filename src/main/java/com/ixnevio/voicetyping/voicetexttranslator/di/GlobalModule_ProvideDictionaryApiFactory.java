/*
 * Supplies a DictionaryApi by taking a Retrofit from its provider on each get and passing it to
 * GlobalModule.provideDictionaryApi. Nothing is cached, so reuse depends on the module and the
 * Retrofit provider.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import com.ixnevio.voicetyping.voicetexttranslator.retrofit.DictionaryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GlobalModule_ProvideDictionaryApiFactory implements Factory<DictionaryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GlobalModule_ProvideDictionaryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DictionaryApi get() {
    return provideDictionaryApi(retrofitProvider.get());
  }

  public static GlobalModule_ProvideDictionaryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GlobalModule_ProvideDictionaryApiFactory(retrofitProvider);
  }

  public static DictionaryApi provideDictionaryApi(Retrofit retrofit) {
    // A null result from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(GlobalModule.INSTANCE.provideDictionaryApi(retrofit));
  }
}
