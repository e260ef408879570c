package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text;

/**
 * Entry point through which a TextFragment receives its injected fields.
 */
public interface TextFragment_GeneratedInjector {
  void injectTextFragment(TextFragment textFragment);
}
