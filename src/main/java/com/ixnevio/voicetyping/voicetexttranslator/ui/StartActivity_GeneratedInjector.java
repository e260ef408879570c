/*
 * Declares one method that injects the members of a StartActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
