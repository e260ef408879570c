/*
 * Injects the OCR screen's dependencies by casting itself to a component holder and handing itself
 * to that component's generated injector, only on the first call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.ocr;

import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OcrFragment extends BaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later call on the same instance skips injection.
      injected = true;
      ((OcrFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectOcrFragment(UnsafeCasts.<OcrFragment>unsafeCast(this));
    }
  }
}
