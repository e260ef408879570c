/*
 * Declares one method that injects the members of a SavedTranslationsActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface SavedTranslationsActivity_GeneratedInjector {
  void injectSavedTranslationsActivity(SavedTranslationsActivity savedTranslationsActivity);
}
