/*
 * Empty final class: no members, no state, nothing to call.
 */
package com.ixnevio.voicetyping.voicetexttranslator;

public final class SpeakApp_ComponentTreeDeps {
}
