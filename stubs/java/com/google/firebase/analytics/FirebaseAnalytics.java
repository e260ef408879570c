// Stand-in for Firebase Analytics (not served here): events are written to the log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Uploads nothing, unlike the real SDK; calls only write debug log lines.
 */
public final class FirebaseAnalytics {
  private static final FirebaseAnalytics instance = new FirebaseAnalytics();

  private FirebaseAnalytics() {}

  public static FirebaseAnalytics getInstance(Context context) {
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
  }

  public void setUserId(String id) {
    Log.d("FirebaseAnalytics", "setUserId " + id);
  }

  public void setUserProperty(String name, String value) {
    Log.d("FirebaseAnalytics", "setUserProperty " + name + "=" + value);
  }
}
