/*
 * Fills an OcrResultActivity's interAd and speaker fields from two Dagger providers captured at
 * construction. Each injectMembers call asks both providers for fresh values. It sets interAd
 * first, through BaseActivity_MembersInjector, and speaker second. The create method and the
 * constructor build the same injector.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OcrResultActivity_MembersInjector implements MembersInjector<OcrResultActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<Speaker> speakerProvider;

  public OcrResultActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<Speaker> speakerProvider) {
    this.interAdProvider = interAdProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<OcrResultActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<Speaker> speakerProvider) {
    return new OcrResultActivity_MembersInjector(interAdProvider, speakerProvider);
  }

  @Override
  public void injectMembers(OcrResultActivity instance) {
    // The interAd setter comes from BaseActivity_MembersInjector rather than this class, because
    // that static method's parameter accepts this activity type.
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * This setter is static, so code that already holds a Speaker can assign it without building an
   * injector; a null is stored as given.
   */
  public static void injectSpeaker(OcrResultActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
