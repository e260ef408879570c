/*
 * Sits between BaseActivity and OcrResultActivity and injects its members once a Context is
 * available: the constructor registers a listener calling inject(), and the injected flag
 * restricts injection to the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OcrResultActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OcrResultActivity() {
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
      // The flag is set before the component call, so later calls to inject() on this instance are
      // ignored.
      injected = true;
      ((OcrResultActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectOcrResultActivity(UnsafeCasts.<OcrResultActivity>unsafeCast(this));
    }
  }
}
