/*
 * Builds DictionaryRepository instances on demand. get asks the provider for a DictionaryApi on
 * every call and passes it to newInstance, so each get constructs a new repository around whatever
 * API object the provider returns.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories;

import com.ixnevio.voicetyping.voicetexttranslator.retrofit.DictionaryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DictionaryRepository_Factory implements Factory<DictionaryRepository> {
  private final Provider<DictionaryApi> apiProvider;

  public DictionaryRepository_Factory(Provider<DictionaryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DictionaryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DictionaryRepository_Factory create(Provider<DictionaryApi> apiProvider) {
    return new DictionaryRepository_Factory(apiProvider);
  }

  // Static entry point that skips the provider when a DictionaryApi is already at hand.
  public static DictionaryRepository newInstance(DictionaryApi api) {
    return new DictionaryRepository(api);
  }
}
