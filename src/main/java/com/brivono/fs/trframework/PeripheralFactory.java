package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

/** Makes the peripheral object for a scan result. */
public interface PeripheralFactory {
    UUPeripheral createPeripheral(BluetoothDevice device, int rssi, byte[] scanData);
}
