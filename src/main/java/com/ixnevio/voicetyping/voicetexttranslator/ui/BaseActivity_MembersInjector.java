/*
 * Fills BaseActivity's interAd field with an InterstitialHandler from the injected provider.
 * injectMembers fetches one handler per call, and the static injectInterAd does the plain
 * assignment; the injectors of activities extending BaseActivity reuse that setter.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  public BaseActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider) {
    this.interAdProvider = interAdProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<InterstitialHandler> interAdProvider) {
    return new BaseActivity_MembersInjector(interAdProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectInterAd(instance, interAdProvider.get());
  }

  // Assigns the field directly, so interAd has to stay visible to this package.
  public static void injectInterAd(BaseActivity instance, InterstitialHandler interAd) {
    instance.interAd = interAd;
  }
}
