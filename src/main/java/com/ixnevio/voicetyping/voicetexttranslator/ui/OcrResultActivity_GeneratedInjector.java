/*
 * Declares the call a component uses to inject members into OcrResultActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface OcrResultActivity_GeneratedInjector {
  void injectOcrResultActivity(OcrResultActivity ocrResultActivity);
}
