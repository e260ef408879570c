/*
 * Injects the dictionary screen's dependencies by casting itself to a component holder and passing
 * itself to the component's generated injector, only on the first call per instance.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary;

import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DictionaryFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeat or re-entrant call on this instance does
      // nothing.
      injected = true;
      ((DictionaryFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectDictionaryFragment(UnsafeCasts.<DictionaryFragment>unsafeCast(this));
    }
  }
}
