// Stand-in for the Merlin connectivity library (not served by Maven Central): adds callbacks to their registers.
package com.novoda.merlin;

public final class Registrar {
    private final Register connectables;
    private final Register disconnectables;
    private final Register bindables;

    public Registrar(Register connectables, Register disconnectables, Register bindables) {
        this.connectables = connectables;
        this.disconnectables = disconnectables;
        this.bindables = bindables;
    }

    void registerConnectable(Connectable connectable) {
        connectables.register(connectable);
    }

    void registerDisconnectable(Disconnectable disconnectable) {
        disconnectables.register(disconnectable);
    }

    void registerBindable(Bindable bindable) {
        bindables.register(bindable);
    }
}
