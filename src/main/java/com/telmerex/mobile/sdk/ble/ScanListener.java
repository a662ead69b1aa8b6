/*
 * Callbacks through which the scanners and the advertiser report advertising outcomes, scan
 * failures and matching devices, passing platform error codes and RSSI values as received.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;

public interface ScanListener {

    public abstract void onAdvertiseStarted();

    public abstract void onAdvertiseFailed(int errorCode);

    public abstract void onScanFailed(int errorCode);

    public abstract void onDeviceFound(BluetoothDevice device, int rssi);
}
