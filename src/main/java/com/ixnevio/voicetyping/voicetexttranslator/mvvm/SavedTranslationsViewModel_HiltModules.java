/*
 * Registers SavedTranslationsViewModel with Hilt's view model lookup. KeyModule puts the class
 * name into the key set, and BindsModule maps the same name to the instance. Both strings must
 * match the class's fully qualified name for lookups to succeed.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedTranslationsViewModel_HiltModules {
  private SavedTranslationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger takes the SavedTranslationsViewModel binding as the map value for
     * this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SavedTranslationsViewModel vm);
  }
}
