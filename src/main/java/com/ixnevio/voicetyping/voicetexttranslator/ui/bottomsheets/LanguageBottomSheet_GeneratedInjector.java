package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets;

/**
 * Entry point through which a LanguageBottomSheet receives its injected fields.
 */
public interface LanguageBottomSheet_GeneratedInjector {
  void injectLanguageBottomSheet(LanguageBottomSheet languageBottomSheet);
}
