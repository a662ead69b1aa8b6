/*
 * Holds the ScannedDevice that connect() installs as the callback's disconnectListener.
 */
package com.bratevio.bluetoothlowenergy;

public final class GattServiceBinding {
    public final ScannedDevice device;

    public GattServiceBinding(ScannedDevice device) {
        this.device = device;
    }
}
