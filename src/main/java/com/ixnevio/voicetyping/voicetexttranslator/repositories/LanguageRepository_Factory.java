/*
 * Supplies LanguageRepository objects, which need no dependencies. create hands out one shared
 * factory held in InstanceHolder, while get builds a new repository on every call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  @Override
  public LanguageRepository get() {
    return newInstance();
  }

  public static LanguageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageRepository newInstance() {
    return new LanguageRepository();
  }

  // The holder class is loaded, and INSTANCE built, only when create first touches it.
  private static final class InstanceHolder {
    private static final LanguageRepository_Factory INSTANCE = new LanguageRepository_Factory();
  }
}
