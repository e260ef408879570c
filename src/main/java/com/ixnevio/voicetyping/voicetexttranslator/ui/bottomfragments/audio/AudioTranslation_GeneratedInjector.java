/*
 * Declares one method that injects the members of an AudioTranslation fragment.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio;

public interface AudioTranslation_GeneratedInjector {
  void injectAudioTranslation(AudioTranslation audioTranslation);
}
