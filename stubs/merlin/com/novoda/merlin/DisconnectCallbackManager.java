// Stand-in for the Merlin connectivity library (not served by Maven Central): calls every registered Disconnectable.
package com.novoda.merlin;

public final class DisconnectCallbackManager {
    private final Register register;

    public DisconnectCallbackManager(Register register) {
        this.register = register;
    }

    void onDisconnect() {
        for (Object disconnectable : register.get()) {
            ((Disconnectable) disconnectable).onDisconnect();
        }
    }
}
