/*
 * Dagger factory for InterstitialHandler. A single factory instance is created lazily through the
 * holder-class idiom, and each get call returns a new handler because the handler has no
 * dependencies.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads;

import dagger.internal.Factory;

public final class InterstitialHandler_Factory implements Factory<InterstitialHandler> {
  @Override
  public InterstitialHandler get() {
    return newInstance();
  }

  public static InterstitialHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialHandler newInstance() {
    return new InterstitialHandler();
  }

  private static final class InstanceHolder {
    private static final InterstitialHandler_Factory INSTANCE = new InterstitialHandler_Factory();
  }
}
