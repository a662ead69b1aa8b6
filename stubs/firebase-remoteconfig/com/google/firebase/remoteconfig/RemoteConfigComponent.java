// Stand-in for Firebase Remote Config (not served by Maven Central): one FirebaseRemoteConfig per namespace, looked up through FirebaseApp.get.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    static final String DEFAULT_NAMESPACE = "firebase";
    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    RemoteConfigComponent() {}

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            configs.put(namespace, config);
        }
        return config;
    }
}
