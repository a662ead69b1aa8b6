/*
 * Holds the ScannedDevice that connect() installs as the callback's connectListener.
 */
package com.bratevio.bluetoothlowenergy;

public final class GattEventBinding {
    public final ScannedDevice device;

    public GattEventBinding(ScannedDevice device) {
        this.device = device;
    }
}
