/*
 * Builds a VoiceViewModel from four dependencies: a language repository, a translation repository,
 * a translations DAO and a download DAO. Each get asks every provider for a value and passes the
 * four to newInstance, which calls the view model's constructor. create and the constructor take
 * the providers in that same order. newInstance lets callers that already hold the four objects
 * skip the providers.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm;

import com.ixnevio.voicetyping.voicetexttranslator.repositories.LanguageRepository;
import com.ixnevio.voicetyping.voicetexttranslator.repositories.TranslationRepository;
import com.ixnevio.voicetyping.voicetexttranslator.room.DownloadDao;
import com.ixnevio.voicetyping.voicetexttranslator.room.TranslationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceViewModel_Factory implements Factory<VoiceViewModel> {
  private final Provider<LanguageRepository> languageRepoProvider;

  private final Provider<TranslationRepository> translationRepoProvider;

  private final Provider<TranslationsDao> translationsDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  public VoiceViewModel_Factory(Provider<LanguageRepository> languageRepoProvider,
      Provider<TranslationRepository> translationRepoProvider,
      Provider<TranslationsDao> translationsDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.translationRepoProvider = translationRepoProvider;
    this.translationsDaoProvider = translationsDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public VoiceViewModel get() {
    // Java evaluates arguments left to right, so the repositories are obtained before the DAOs;
    // any work their providers do on creation happens in that order.
    return newInstance(languageRepoProvider.get(), translationRepoProvider.get(), translationsDaoProvider.get(), downloadDaoProvider.get());
  }

  public static VoiceViewModel_Factory create(Provider<LanguageRepository> languageRepoProvider,
      Provider<TranslationRepository> translationRepoProvider,
      Provider<TranslationsDao> translationsDaoProvider, Provider<DownloadDao> downloadDaoProvider) {
    return new VoiceViewModel_Factory(languageRepoProvider, translationRepoProvider, translationsDaoProvider, downloadDaoProvider);
  }

  public static VoiceViewModel newInstance(LanguageRepository languageRepo,
      TranslationRepository translationRepo, TranslationsDao translationsDao,
      DownloadDao downloadDao) {
    return new VoiceViewModel(languageRepo, translationRepo, translationsDao, downloadDao);
  }
}
