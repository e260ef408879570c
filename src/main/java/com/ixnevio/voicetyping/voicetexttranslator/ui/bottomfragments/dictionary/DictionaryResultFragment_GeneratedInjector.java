/*
 * Declares one method that injects the members of a DictionaryResultFragment instance.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary;

public interface DictionaryResultFragment_GeneratedInjector {
  void injectDictionaryResultFragment(DictionaryResultFragment dictionaryResultFragment);
}
