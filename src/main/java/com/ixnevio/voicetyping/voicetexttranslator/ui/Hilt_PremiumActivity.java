/*
 * Sits between BaseActivity and PremiumActivity and injects its members once a Context is
 * available: the constructor registers a listener calling inject(), and the injected flag
 * restricts injection to the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PremiumActivity() {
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
      // The flag is raised before the component call, so a repeated call to inject() leaves the
      // fields as they are.
      injected = true;
      ((PremiumActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectPremiumActivity(UnsafeCasts.<PremiumActivity>unsafeCast(this));
    }
  }
}
