/*
 * Forwards each legacy LE scan callback to the scanner's onDeviceFound, swapping the argument
 * order; scanner must be set before results arrive.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class LeScanCallbackAdapter implements BluetoothAdapter.LeScanCallback {
    public BleLegacyScanner scanner;

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        scanner.onDeviceFound(rssi, device, scanRecord);
    }
}
