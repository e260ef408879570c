// Stand-in for the User Messaging Platform (not served here): no consent form is needed and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private static final ConsentInformation consentInformation = new ConsentInformation();

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return consentInformation;
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }
}
