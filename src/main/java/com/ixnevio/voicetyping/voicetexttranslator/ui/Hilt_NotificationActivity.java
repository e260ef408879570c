/*
 * Sits between BaseActivity and NotificationActivity and injects its members once a Context is
 * available: the constructor registers a listener that calls inject(), and the injected flag makes
 * sure only the first call reaches the component.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NotificationActivity() {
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
      // The flag is raised before the component call, so a second call to inject() on this
      // instance does nothing.
      injected = true;
      ((NotificationActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectNotificationActivity(UnsafeCasts.<NotificationActivity>unsafeCast(this));
    }
  }
}
