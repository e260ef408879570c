/*
 * Registers ViewModelPremium with the view-model lookup through two modules: BindsModule puts the
 * instance into a map keyed by its class name, and KeyModule adds the same name to the key set.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelPremium_HiltModules {
  private ViewModelPremium_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must match the string KeyModule returns, or the key set and the map no longer
     * describe the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium")
    @HiltViewModelMap
    public abstract ViewModel binds(ViewModelPremium vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Only the static provide method is used, so the module is never instantiated.
     */
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium";
    }
  }
}
