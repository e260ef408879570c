// Stand-in for Firebase Remote Config (not served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  public static class Builder {
    public Builder setMinimumFetchIntervalInSeconds(long duration) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
