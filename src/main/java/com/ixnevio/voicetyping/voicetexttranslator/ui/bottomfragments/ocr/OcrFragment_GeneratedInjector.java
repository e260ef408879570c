package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.ocr;

/**
 * Entry point through which an OcrFragment receives its injected fields.
 */
public interface OcrFragment_GeneratedInjector {
  void injectOcrFragment(OcrFragment ocrFragment);
}
