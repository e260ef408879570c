/*
 * Creates LanguagesViewModel, which needs no dependencies. create returns one shared factory that
 * InstanceHolder builds lazily, while get makes a new view model on every call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.mvvm;

import dagger.internal.Factory;

public final class LanguagesViewModel_Factory implements Factory<LanguagesViewModel> {
  @Override
  public LanguagesViewModel get() {
    return newInstance();
  }

  public static LanguagesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagesViewModel newInstance() {
    return new LanguagesViewModel();
  }

  private static final class InstanceHolder {
    private static final LanguagesViewModel_Factory INSTANCE = new LanguagesViewModel_Factory();
  }
}
