/*
 * Injects the text result screen's dependencies by casting itself to a component holder and
 * handing itself to the component's generated injector, only on the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text;

import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TextResultFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second or re-entrant call on the same instance does
      // nothing.
      injected = true;
      ((TextResultFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTextResultFragment(UnsafeCasts.<TextResultFragment>unsafeCast(this));
    }
  }
}
