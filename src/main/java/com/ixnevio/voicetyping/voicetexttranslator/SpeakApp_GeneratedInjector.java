/*
 * Declares the one method a component implements to inject a SpeakApp instance's members.
 */
package com.ixnevio.voicetyping.voicetexttranslator;

public interface SpeakApp_GeneratedInjector {
    void injectSpeakApp(SpeakApp speakApp);
}
