/*
 * Gives a Bluetooth device a UUID that stays the same across runs. The UUID is a name-based UUID
 * computed from the bytes of the device's address, so the same address always yields the same
 * UUID. A random UUID is used when there is no device or the derivation throws.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.UUID;

public final class DeviceIdentifier {

    public UUID deviceUuid;
    public BluetoothDevice device;

    static {
        SdkInit.init();
    }

    public final boolean hasDevice() {
        return device != null ? true : false;
    }

    public final String toString() {
        return ("" + new StringBuilder("Bluetooth Device with UUID ").append(deviceUuid).toString());
    }

    public DeviceIdentifier(BluetoothDevice device){
        this.device = device;
        if(device!= null){
            try {
                String address = device.getAddress();
                Charset charset = Charset.defaultCharset();
                byte[] addressBytes = address.getBytes(charset);
                // UUID.nameUUIDFromBytes produces a version 3 (MD5-based) UUID, which makes the
                // result depend only on the address string and the platform's default charset.
                deviceUuid = UUID.nameUUIDFromBytes(addressBytes);
            } catch (Exception e) {
                deviceUuid = UUID.randomUUID();
                return;
            }
            return;
        }
        deviceUuid = UUID.randomUUID();
    }
}
