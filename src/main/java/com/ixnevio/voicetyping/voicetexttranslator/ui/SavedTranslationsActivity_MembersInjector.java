/*
 * Fills a SavedTranslationsActivity's interAd and speaker fields from two providers kept since
 * construction. Each injectMembers call asks both providers again. It sets interAd first, through
 * the static setter in BaseActivity_MembersInjector, and then sets speaker through this class's
 * own setter. The create method and the public constructor give the same result.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedTranslationsActivity_MembersInjector implements MembersInjector<SavedTranslationsActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<Speaker> speakerProvider;

  public SavedTranslationsActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<Speaker> speakerProvider) {
    this.interAdProvider = interAdProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<SavedTranslationsActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<Speaker> speakerProvider) {
    return new SavedTranslationsActivity_MembersInjector(interAdProvider, speakerProvider);
  }

  @Override
  public void injectMembers(SavedTranslationsActivity instance) {
    // The shared interAd setter is reused here because its parameter accepts this activity, so
    // only speaker needs a setter in this class.
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * Writes the field with no check, so a null Speaker is stored unchanged.
   */
  public static void injectSpeaker(SavedTranslationsActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
