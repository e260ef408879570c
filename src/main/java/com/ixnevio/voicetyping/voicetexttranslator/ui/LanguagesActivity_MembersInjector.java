/*
 * Injects a LanguagesActivity: the interAd field inherited from BaseActivity is set through the
 * base injector's static setter, and the prefs field is set through injectPrefs, each value
 * fetched from its provider once per injectMembers call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LanguagesActivity_MembersInjector implements MembersInjector<LanguagesActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<PrefStore> prefsProvider;

  // The providers stay unresolved until injectMembers runs, so constructing the injector fetches
  // neither a PrefStore nor a handler.
  public LanguagesActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefsProvider) {
    this.interAdProvider = interAdProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LanguagesActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<PrefStore> prefsProvider) {
    return new LanguagesActivity_MembersInjector(interAdProvider, prefsProvider);
  }

  @Override
  public void injectMembers(LanguagesActivity instance) {
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LanguagesActivity instance, PrefStore prefs) {
    instance.prefs = prefs;
  }
}
