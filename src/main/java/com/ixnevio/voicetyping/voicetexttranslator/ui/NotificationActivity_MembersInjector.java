/*
 * Injects a NotificationActivity: the interAd field inherited from BaseActivity is set through
 * BaseActivity_MembersInjector's static setter, and the prefs field is set through injectPrefs,
 * each value taken from its provider once per injectMembers call.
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
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<PrefStore> prefsProvider;

  // The providers are only stored here; nothing is fetched until injectMembers runs, so creating
  // the injector costs no PrefStore or handler.
  public NotificationActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefsProvider) {
    this.interAdProvider = interAdProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<PrefStore> prefsProvider) {
    return new NotificationActivity_MembersInjector(interAdProvider, prefsProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(NotificationActivity instance, PrefStore prefs) {
    instance.prefs = prefs;
  }
}
