/*
 * Injects the audio translation screen's dependencies by casting itself to a component holder and
 * handing itself to that component's generated injector, only on the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio;

import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioTranslation extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second call on the same instance returns at
      // once.
      injected = true;
      ((AudioTranslation_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAudioTranslation(UnsafeCasts.<AudioTranslation>unsafeCast(this));
    }
  }
}
