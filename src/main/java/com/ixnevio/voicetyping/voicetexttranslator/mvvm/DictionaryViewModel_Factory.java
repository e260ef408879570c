/*
 * Dagger factory that builds DictionaryViewModel from a DictionaryRepository provider. get asks
 * the provider for a repository and passes it to newInstance, which calls the constructor, so each
 * get returns a new view model. create wraps a provider in a new factory, and newInstance allows
 * building a view model from an existing repository.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm;

import com.ixnevio.voicetyping.voicetexttranslator.repositories.DictionaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryViewModel_Factory implements Factory<DictionaryViewModel> {
  private final Provider<DictionaryRepository> dictionaryRepositoryProvider;

  public DictionaryViewModel_Factory(Provider<DictionaryRepository> dictionaryRepositoryProvider) {
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
  }

  @Override
  public DictionaryViewModel get() {
    // Resolves the repository at call time, not when the factory is built.
    return newInstance(dictionaryRepositoryProvider.get());
  }

  public static DictionaryViewModel_Factory create(
      Provider<DictionaryRepository> dictionaryRepositoryProvider) {
    return new DictionaryViewModel_Factory(dictionaryRepositoryProvider);
  }

  public static DictionaryViewModel newInstance(DictionaryRepository dictionaryRepository) {
    return new DictionaryViewModel(dictionaryRepository);
  }
}
