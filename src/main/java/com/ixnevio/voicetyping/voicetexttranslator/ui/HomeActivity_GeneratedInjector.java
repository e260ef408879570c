/*
 * Declares the call a component uses to inject members into HomeActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
