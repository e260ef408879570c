/*
 * Declares the call a component uses to inject members into BaseActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
