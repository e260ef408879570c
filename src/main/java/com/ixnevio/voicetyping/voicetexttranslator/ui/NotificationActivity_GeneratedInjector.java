/*
 * Declares the call a component uses to inject members into NotificationActivity.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
