/*
 * Holds the string keys for stored settings; languageKeyname and languageKey share one value, so
 * both address one entry.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

object DataStoreKeys {
    const val notificationKey = "notification_db_key"
    const val newNotificationKey = "new_notification_db_key"
    const val languageKeyname = "selected_language_key"
    const val languageKey = "selected_language_key"
    const val rateUsKey = "rate_us_db_key"
    const val isOnboardingDone = "on_boarding_key"
}
