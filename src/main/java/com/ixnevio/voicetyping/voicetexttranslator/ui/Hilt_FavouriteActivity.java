/*
 * Sits between BaseActivity and FavouriteActivity and triggers member injection once a Context is
 * available: the constructor registers a listener that calls inject(), and the injected flag
 * limits the work to the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavouriteActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FavouriteActivity() {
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
      // Set before the component call, so any later or nested call to inject() does nothing.
      injected = true;
      ((FavouriteActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectFavouriteActivity(UnsafeCasts.<FavouriteActivity>unsafeCast(this));
    }
  }
}
