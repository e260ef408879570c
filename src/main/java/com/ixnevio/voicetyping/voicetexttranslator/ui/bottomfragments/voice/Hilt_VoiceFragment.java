/*
 * Injects the voice screen's dependencies by casting itself to a component holder and passing
 * itself to that component's generated injector, only on the first call per instance.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice;

import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so later calls on this instance skip injection.
      injected = true;
      ((VoiceFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectVoiceFragment(UnsafeCasts.<VoiceFragment>unsafeCast(this));
    }
  }
}
