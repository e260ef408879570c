/*
 * Fills a NotificationReceiver's prefHelper field with a PrefStore taken from the held provider.
 * injectMembers asks the provider for a value on each call and hands it to the static setter,
 * which callers can also use directly with any PrefStore.
 */
package com.ixnevio.voicetyping.voicetexttranslator.receivers;

import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<PrefStore> prefHelperProvider;

  public NotificationReceiver_MembersInjector(Provider<PrefStore> prefHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
  }

  public static MembersInjector<NotificationReceiver> create(
      Provider<PrefStore> prefHelperProvider) {
    return new NotificationReceiver_MembersInjector(prefHelperProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    injectPrefHelper(instance, prefHelperProvider.get());
  }

  // Writes the field directly, so prefHelper must be reachable from this package and not private.
  public static void injectPrefHelper(NotificationReceiver instance, PrefStore prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
