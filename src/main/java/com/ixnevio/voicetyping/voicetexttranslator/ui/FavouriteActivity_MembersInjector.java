/*
 * Injects a FavouriteActivity: the interAd field inherited from BaseActivity is set through
 * BaseActivity_MembersInjector's static setter, then the activity's own speaker field is set from
 * its provider, each value fetched once per injectMembers call.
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
public final class FavouriteActivity_MembersInjector implements MembersInjector<FavouriteActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<Speaker> speakerProvider;

  // Here the handler provider comes first and the speaker provider second, the reverse of
  // BaseFragment's injector; create follows this order.
  public FavouriteActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<Speaker> speakerProvider) {
    this.interAdProvider = interAdProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<FavouriteActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<Speaker> speakerProvider) {
    return new FavouriteActivity_MembersInjector(interAdProvider, speakerProvider);
  }

  @Override
  public void injectMembers(FavouriteActivity instance) {
    // Reusing the base setter fills the inherited field the same way as for any other BaseActivity
    // subclass.
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  public static void injectSpeaker(FavouriteActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
