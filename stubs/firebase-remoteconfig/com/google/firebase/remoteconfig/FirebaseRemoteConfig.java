// Stand-in for Firebase Remote Config (not served by Maven Central): holds settings and active values; with no config server, a fetch activates nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // There is no config server to fetch from, so no new values are activated (false).
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    // A key with no active value reads as the empty string.
    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
