/*
 * Builds a PrefStore from a Context supplied by a provider. Each call to get asks the provider for
 * a Context and passes it to newInstance, which constructs a new PrefStore.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefStore_Factory implements Factory<PrefStore> {
  private final Provider<Context> contextProvider;

  public PrefStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefStore get() {
    return newInstance(contextProvider.get());
  }

  public static PrefStore_Factory create(Provider<Context> contextProvider) {
    return new PrefStore_Factory(contextProvider);
  }

  /**
   * Static path that builds a PrefStore from a Context without a provider.
   */
  public static PrefStore newInstance(Context context) {
    return new PrefStore(context);
  }
}
