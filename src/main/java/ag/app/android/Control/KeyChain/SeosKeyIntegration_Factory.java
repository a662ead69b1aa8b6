/*
 * Builds SeosKeyIntegration for injection: each get call constructs a new instance with the
 * no-argument constructor, then sets its four public injected fields from the matching providers.
 */
package ag.app.android.Control.KeyChain;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;

import android.content.Context;

import javax.inject.Provider;

public final class SeosKeyIntegration_Factory implements Provider {
    public final Provider<AGLogger> loggerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<DoorUnlockCounter> doorUnlockCounterProvider;

    public SeosKeyIntegration_Factory(Provider<AGLogger> loggerProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<DoorUnlockCounter> doorUnlockCounterProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.doorUnlockCounterProvider = doorUnlockCounterProvider;
    }

    /**
     * The fields are assigned only after construction, so the constructor cannot use the logger,
     * context, preferences or counter.
     */
    public Object get() {
        SeosKeyIntegration instance = new SeosKeyIntegration();
        instance.logger = this.loggerProvider.get();
        instance.context = this.contextProvider.get();
        instance.preferences = this.preferencesProvider.get();
        instance.doorUnlockCounter = this.doorUnlockCounterProvider.get();
        return instance;
    }
}
