package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice;

/**
 * Entry point through which a VoiceFragment receives its injected fields.
 */
public interface VoiceFragment_GeneratedInjector {
  void injectVoiceFragment(VoiceFragment voiceFragment);
}
