// Stand-in for Firebase Remote Config (not served by Maven Central): holds settings, the values published on the config
// server (which a run sets, there being no console) and the active values; a fetch activates the published values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> activeValues = new HashMap<>();
    private final Map<String, String> publishedValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Publishes a value on the config server, as the console does; the app sees it once it fetches. */
    public synchronized void publish(String key, String value) {
        publishedValues.put(key, value);
    }

    // The published values become the active ones; true when that changed any of them.
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !activeValues.equals(publishedValues);
        activeValues.clear();
        activeValues.putAll(publishedValues);
        return Tasks.forResult(changed);
    }

    // A key with no active value reads as the empty string.
    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
