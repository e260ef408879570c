/*
 * Sits between BaseActivity and LanguagesActivity and injects its members once a Context is
 * available: the constructor registers a listener calling inject(), and the injected flag keeps
 * the injection to a single run.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LanguagesActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LanguagesActivity() {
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
      // Setting the flag before the component call means any further call to inject() returns
      // without doing anything.
      injected = true;
      ((LanguagesActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectLanguagesActivity(UnsafeCasts.<LanguagesActivity>unsafeCast(this));
    }
  }
}
