/*
 * Builds RepositoryPremium objects for the dependency graph, handing each one the Context taken
 * from the injected provider; get() resolves the provider and passes the result to newInstance,
 * which calls the constructor directly.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryPremium_Factory implements Factory<RepositoryPremium> {
  private final Provider<Context> applicationProvider;

  public RepositoryPremium_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RepositoryPremium get() {
    // The provider is asked again on every call, and each call constructs a separate
    // RepositoryPremium.
    return newInstance(applicationProvider.get());
  }

  public static RepositoryPremium_Factory create(Provider<Context> applicationProvider) {
    return new RepositoryPremium_Factory(applicationProvider);
  }

  public static RepositoryPremium newInstance(Context application) {
    return new RepositoryPremium(application);
  }
}
