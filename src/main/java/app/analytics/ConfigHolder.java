/*
 * Singleton that holds one ConfigData, built lazily from ConfigDefaults on the first getConfig
 * call and reused after that.
 */
package app.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    private static final Lazy configLazy = LazyKt.lazy(ConfigDefaults.INSTANCE);

    private ConfigHolder() {
    }

    public final ConfigData getConfig() {
        return (ConfigData) configLazy.getValue();
    }
}
