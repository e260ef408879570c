/*
 * Sets an OnboardingActivity's interAd and dataStorePref fields from two providers captured at
 * construction. Unlike the other activity injectors in this package, it assigns interAd through
 * its own static setter rather than through BaseActivity_MembersInjector. Both setters write the
 * field directly, so a caller that already holds the values can use them without an injector.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  /**
   * Supplies the PrefStore that lands in the activity's dataStorePref field; only the field name
   * differs from the type.
   */
  private final Provider<PrefStore> dataStorePrefProvider;

  public OnboardingActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> dataStorePrefProvider) {
    this.interAdProvider = interAdProvider;
    this.dataStorePrefProvider = dataStorePrefProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<InterstitialHandler> interAdProvider, Provider<PrefStore> dataStorePrefProvider) {
    return new OnboardingActivity_MembersInjector(interAdProvider, dataStorePrefProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Fields are assigned in order, interAd before dataStorePref. Each provider is asked again on
    // every call.
    injectInterAd(instance, interAdProvider.get());
    injectDataStorePref(instance, dataStorePrefProvider.get());
  }

  /**
   * Assigns the handler directly with no check, so a null from the provider is stored as is.
   */
  public static void injectInterAd(OnboardingActivity instance, InterstitialHandler interAd) {
    instance.interAd = interAd;
  }

  public static void injectDataStorePref(OnboardingActivity instance, PrefStore dataStorePref) {
    instance.dataStorePref = dataStorePref;
  }
}
