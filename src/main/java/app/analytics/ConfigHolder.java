package app.analytics;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    private static final Lazy configLazy = LazyKt__LazyJVMKt.lazy(ConfigDefaults.INSTANCE);

    private ConfigHolder() {
    }

    public final ConfigData getConfig() {
        return (ConfigData) configLazy.getValue();
    }
}
