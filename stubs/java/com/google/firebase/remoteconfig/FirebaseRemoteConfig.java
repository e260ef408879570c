// Stand-in for Firebase Remote Config (not served here): serves the defaults the app sets; a fetch brings nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches nothing, unlike the real service: fetchAndActivate always yields false and getString
 * serves only the defaults.
 */
public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
  private final Map<String, String> defaults = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
    defaults.clear();
    defaultsMap.forEach((key, value) -> defaults.put(key, String.valueOf(value)));
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public synchronized String getString(String key) {
    return defaults.getOrDefault(key, "");
  }
}
