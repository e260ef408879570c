/*
 * Supplies a Retrofit from GlobalModule.provideRetrofitInstance, which takes no inputs, so one
 * stateless factory serves every caller; each get still calls the module.
 */
package com.ixnevio.voicetyping.voicetexttranslator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class GlobalModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofitInstance();
  }

  public static GlobalModule_ProvideRetrofitInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofitInstance() {
    return Preconditions.checkNotNullFromProvides(GlobalModule.INSTANCE.provideRetrofitInstance());
  }

  /**
   * Defers creating the shared factory until create first runs, and relies on class initialization
   * for one-time, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final GlobalModule_ProvideRetrofitInstanceFactory INSTANCE = new GlobalModule_ProvideRetrofitInstanceFactory();
  }
}
