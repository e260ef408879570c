/*
 * Sets a DictionaryResultFragment's speaker field from one provider. Each injectMembers call asks
 * the provider for a value and passes it to the static injectSpeaker. This injector sets no
 * interAd field, unlike the activity injectors here.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary;

import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryResultFragment_MembersInjector implements MembersInjector<DictionaryResultFragment> {
  private final Provider<Speaker> speakerProvider;

  public DictionaryResultFragment_MembersInjector(Provider<Speaker> speakerProvider) {
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<DictionaryResultFragment> create(
      Provider<Speaker> speakerProvider) {
    return new DictionaryResultFragment_MembersInjector(speakerProvider);
  }

  @Override
  public void injectMembers(DictionaryResultFragment instance) {
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * Assigns the given Speaker directly, null included.
   */
  public static void injectSpeaker(DictionaryResultFragment instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
