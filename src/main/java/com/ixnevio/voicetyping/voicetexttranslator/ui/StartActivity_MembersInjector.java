/*
 * Sets a StartActivity's interAd and prefs fields from two providers captured at construction. On
 * every injectMembers call it asks both providers for values. It assigns interAd first, through
 * BaseActivity_MembersInjector, and then prefs through the static injectPrefs.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<PrefStore> prefsProvider;

  public StartActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefsProvider) {
    this.interAdProvider = interAdProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefsProvider) {
    return new StartActivity_MembersInjector(interAdProvider, prefsProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, so a caller holding a PrefStore can set it directly; no null check is made.
   */
  public static void injectPrefs(StartActivity instance, PrefStore prefs) {
    instance.prefs = prefs;
  }
}
