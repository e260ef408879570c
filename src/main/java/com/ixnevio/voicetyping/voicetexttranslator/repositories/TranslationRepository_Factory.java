/*
 * Builds TranslationRepository instances from an Android Context. get fetches the Context from the
 * provider on every call and passes it to newInstance, so each call constructs a separate
 * repository.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TranslationRepository_Factory implements Factory<TranslationRepository> {
  private final Provider<Context> contextProvider;

  public TranslationRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslationRepository get() {
    return newInstance(contextProvider.get());
  }

  public static TranslationRepository_Factory create(Provider<Context> contextProvider) {
    return new TranslationRepository_Factory(contextProvider);
  }

  // Use directly when a Context is already available, bypassing the provider.
  public static TranslationRepository newInstance(Context context) {
    return new TranslationRepository(context);
  }
}
