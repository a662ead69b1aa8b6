/*
 * Holds the ScannedDevice that connect() installs as the callback's mtuListener.
 */
package com.bratevio.bluetoothlowenergy;

public final class GattMtuBinding {
    public final ScannedDevice device;

    public GattMtuBinding(ScannedDevice device) {
        this.device = device;
    }
}
