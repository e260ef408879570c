// Stand-in for the User Messaging Platform (not served here): no consent form is needed and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
  public static class Builder {
    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
