// Stand-in for the Merlin connectivity library (not served by Maven Central): tells every registered Bindable the status.
package com.novoda.merlin;

public final class BindCallbackManager {
    private final Register register;

    public BindCallbackManager(Register register) {
        this.register = register;
    }

    void onBind(NetworkStatus networkStatus) {
        for (Object bindable : register.get()) {
            ((Bindable) bindable).onBind(networkStatus);
        }
    }
}
