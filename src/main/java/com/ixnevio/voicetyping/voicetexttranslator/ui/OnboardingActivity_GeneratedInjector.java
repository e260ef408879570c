/*
 * Declares one method that injects the members of an OnboardingActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
