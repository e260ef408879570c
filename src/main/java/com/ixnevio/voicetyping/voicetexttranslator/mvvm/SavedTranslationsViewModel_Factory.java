/*
 * Builds a SavedTranslationsViewModel from a TranslationsDao taken from its provider on each get.
 * create wraps a provider in a new factory, and newInstance lets callers that already hold a DAO
 * construct the view model directly.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm;

import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedTranslationsViewModel_Factory implements Factory<SavedTranslationsViewModel> {
  private final Provider<TranslationsDao> translationsDaoProvider;

  public SavedTranslationsViewModel_Factory(Provider<TranslationsDao> translationsDaoProvider) {
    this.translationsDaoProvider = translationsDaoProvider;
  }

  @Override
  public SavedTranslationsViewModel get() {
    // A fresh provider lookup on every call, so any sharing of the DAO comes from how that
    // provider is scoped.
    return newInstance(translationsDaoProvider.get());
  }

  public static SavedTranslationsViewModel_Factory create(
      Provider<TranslationsDao> translationsDaoProvider) {
    return new SavedTranslationsViewModel_Factory(translationsDaoProvider);
  }

  public static SavedTranslationsViewModel newInstance(TranslationsDao translationsDao) {
    return new SavedTranslationsViewModel(translationsDao);
  }
}
