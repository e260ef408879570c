/*
 * Declares the one hook that sets a NotificationReceiver's injected members.
 */
package com.ixnevio.voicetyping.voicetexttranslator.receivers;

public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
