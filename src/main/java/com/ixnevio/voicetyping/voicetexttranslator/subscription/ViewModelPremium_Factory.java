/*
 * Builds ViewModelPremium objects for the dependency graph: get() pulls a RepositoryPremium from
 * its provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelPremium_Factory implements Factory<ViewModelPremium> {
  private final Provider<RepositoryPremium> repositoryPremiumProvider;

  public ViewModelPremium_Factory(Provider<RepositoryPremium> repositoryPremiumProvider) {
    this.repositoryPremiumProvider = repositoryPremiumProvider;
  }

  @Override
  public ViewModelPremium get() {
    // Each call asks the provider for a repository and wraps it in a new view model.
    return newInstance(repositoryPremiumProvider.get());
  }

  public static ViewModelPremium_Factory create(
      Provider<RepositoryPremium> repositoryPremiumProvider) {
    return new ViewModelPremium_Factory(repositoryPremiumProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without any
   * provider.
   */
  public static ViewModelPremium newInstance(RepositoryPremium repositoryPremium) {
    return new ViewModelPremium(repositoryPremium);
  }
}
