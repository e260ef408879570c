/*
 * Injects a HomeActivity with three values, each pulled from its own provider during
 * injectMembers: first the inherited interAd through BaseActivity_MembersInjector's static setter,
 * then prefStore and ratingDialog through this class's setters. The static setters only assign
 * fields, so a caller that already holds the values can use them without providers.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler;
import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.RatingDialog;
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
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<InterstitialHandler> interAdProvider;

  private final Provider<PrefStore> prefStoreProvider;

  private final Provider<RatingDialog> ratingDialogProvider;

  // The three providers are stored as given and not resolved until injectMembers runs, so building
  // the injector creates none of the values.
  public HomeActivity_MembersInjector(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefStoreProvider, Provider<RatingDialog> ratingDialogProvider) {
    this.interAdProvider = interAdProvider;
    this.prefStoreProvider = prefStoreProvider;
    this.ratingDialogProvider = ratingDialogProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<InterstitialHandler> interAdProvider,
      Provider<PrefStore> prefStoreProvider, Provider<RatingDialog> ratingDialogProvider) {
    return new HomeActivity_MembersInjector(interAdProvider, prefStoreProvider, ratingDialogProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each provider is asked once per call, so injecting the same activity twice asks all three
    // providers again and overwrites the fields.
    BaseActivity_MembersInjector.injectInterAd(instance, interAdProvider.get());
    injectPrefStore(instance, prefStoreProvider.get());
    injectRatingDialog(instance, ratingDialogProvider.get());
  }

  public static void injectPrefStore(HomeActivity instance, PrefStore prefStore) {
    instance.prefStore = prefStore;
  }

  public static void injectRatingDialog(HomeActivity instance, RatingDialog ratingDialog) {
    instance.ratingDialog = ratingDialog;
  }
}
