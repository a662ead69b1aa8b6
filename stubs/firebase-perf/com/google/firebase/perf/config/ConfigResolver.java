// Stand-in for Firebase Performance (not served by Maven Central): the single config resolver the DI graph can provide.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {}

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
