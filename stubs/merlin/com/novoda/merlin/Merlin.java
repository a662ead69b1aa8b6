// Stand-in for the Merlin connectivity library (not served by Maven Central): registers callbacks and binds/unbinds the connectivity listener.
package com.novoda.merlin;

public final class Merlin {
    private final MerlinServiceBinder binder;
    private final Registrar registrar;

    public Merlin(MerlinServiceBinder binder, Registrar registrar) {
        this.binder = binder;
        this.registrar = registrar;
    }

    public void bind() {
        binder.bind();
    }

    public void unbind() {
        binder.unbind();
    }

    public void registerConnectable(Connectable connectable) {
        registrar.registerConnectable(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        registrar.registerDisconnectable(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        registrar.registerBindable(bindable);
    }
}
