// Stand-in for the Merlin connectivity library (not served by Maven Central): calls every registered Connectable.
package com.novoda.merlin;

public final class ConnectCallbackManager {
    private final Register register;

    public ConnectCallbackManager(Register register) {
        this.register = register;
    }

    void onConnect() {
        for (Object connectable : register.get()) {
            ((Connectable) connectable).onConnect();
        }
    }
}
