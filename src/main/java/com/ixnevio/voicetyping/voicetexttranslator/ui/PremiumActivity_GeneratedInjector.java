/*
 * Declares one method that injects the members of a PremiumActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface PremiumActivity_GeneratedInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
