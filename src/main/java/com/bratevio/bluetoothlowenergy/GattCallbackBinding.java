/*
 * Holds the ScannedDevice that connect() installs as the callback's notificationListener.
 */
package com.bratevio.bluetoothlowenergy;

public final class GattCallbackBinding {
    public final ScannedDevice device;

    public GattCallbackBinding(ScannedDevice device) {
        this.device = device;
    }
}
