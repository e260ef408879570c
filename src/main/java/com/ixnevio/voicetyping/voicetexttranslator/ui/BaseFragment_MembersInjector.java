/*
 * Fills a BaseFragment's speaker and interAd fields from two providers. injectMembers asks each
 * provider once per call and passes the values to the static setters, which only assign fields and
 * can also be called on their own.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Speaker> speakerProvider;

  private final Provider<InterstitialHandler> interAdProvider;

  // The speaker provider comes first, then the handler provider; create takes them in the same
  // order.
  public BaseFragment_MembersInjector(Provider<Speaker> speakerProvider,
      Provider<InterstitialHandler> interAdProvider) {
    this.speakerProvider = speakerProvider;
    this.interAdProvider = interAdProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Speaker> speakerProvider,
      Provider<InterstitialHandler> interAdProvider) {
    return new BaseFragment_MembersInjector(speakerProvider, interAdProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Speaker is assigned before interAd, and since neither setter reads the other field, this
    // order does not change the result.
    injectSpeaker(instance, speakerProvider.get());
    injectInterAd(instance, interAdProvider.get());
  }

  public static void injectSpeaker(BaseFragment instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectInterAd(BaseFragment instance, InterstitialHandler interAd) {
    instance.interAd = interAd;
  }
}
