/*
 * Builds a Speaker from a Context taken from a provider. Each call to get fetches a Context and
 * constructs a new Speaker through newInstance.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Speaker_Factory implements Factory<Speaker> {
  private final Provider<Context> contextProvider;

  public Speaker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Speaker get() {
    return newInstance(contextProvider.get());
  }

  public static Speaker_Factory create(Provider<Context> contextProvider) {
    return new Speaker_Factory(contextProvider);
  }

  /**
   * Static path that constructs a Speaker directly from a Context the caller supplies.
   */
  public static Speaker newInstance(Context context) {
    return new Speaker(context);
  }
}
