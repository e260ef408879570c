/*
 * Declares one method that injects the members of a DictionaryFragment.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary;

public interface DictionaryFragment_GeneratedInjector {
  void injectDictionaryFragment(DictionaryFragment dictionaryFragment);
}
