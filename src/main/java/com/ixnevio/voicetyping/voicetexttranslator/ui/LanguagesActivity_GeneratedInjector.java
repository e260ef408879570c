/*
 * Declares the call a component uses to inject members into LanguagesActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
