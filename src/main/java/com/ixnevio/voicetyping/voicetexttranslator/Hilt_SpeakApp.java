/*
 * Base Application that sets up Hilt dependency injection for SpeakApp. A ComponentSupplier builds
 * the application-wide singleton component with a module that holds this application as its
 * context. The ApplicationComponentManager hands that component out through componentManager and
 * generatedComponent. onCreate injects SpeakApp's fields through the component before
 * Application.onCreate runs, so an override of onCreate must call super or nothing is injected.
 */
package com.ixnevio.voicetyping.voicetexttranslator;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpeakApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSpeakApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SpeakApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the superclass call so injected fields are set before any later
    // startup code reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so the fields are injected at most once per
    // process.
    if (!injected) {
      injected = true;
      ((SpeakApp_GeneratedInjector) generatedComponent()).injectSpeakApp(UnsafeCasts.<SpeakApp>unsafeCast(this));
    }
  }
}
