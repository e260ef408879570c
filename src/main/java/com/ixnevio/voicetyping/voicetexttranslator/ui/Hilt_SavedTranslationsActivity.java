/*
 * Sits between BaseActivity and SavedTranslationsActivity and injects its members once a Context
 * is available: the constructor registers a listener that calls inject(), and the injected flag
 * restricts injection to the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SavedTranslationsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SavedTranslationsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag changes before the component call, so any later call to inject() on this instance
      // skips the injection.
      injected = true;
      ((SavedTranslationsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSavedTranslationsActivity(UnsafeCasts.<SavedTranslationsActivity>unsafeCast(this));
    }
  }
}
