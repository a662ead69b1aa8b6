package com.solravex.tesalocklibrary;

/** A lock the scanner reports, by its Bluetooth address. */
public class DeviceInfo {
    public final String address;

    public DeviceInfo(String address) {
        this.address = address;
    }

    public DeviceInfo(TesaLockDevice device) {
        this(device.device.bluetoothDevice.getAddress());
    }
}
