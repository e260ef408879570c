/*
 * Declares the call a component uses to inject members into BaseFragment.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
