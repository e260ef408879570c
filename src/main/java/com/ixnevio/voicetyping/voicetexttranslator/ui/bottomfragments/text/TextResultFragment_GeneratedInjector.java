package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text;

/**
 * Entry point through which a TextResultFragment receives its injected fields.
 */
public interface TextResultFragment_GeneratedInjector {
  void injectTextResultFragment(TextResultFragment textResultFragment);
}
