/*
 * Runnable that starts a legacy LE scan with the stored callback on the owner's adapter and then
 * sets the owner's scanning flag to true. Both callback and owner must be set before run is
 * called.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;

import java.util.Objects;

class LeScanStarter implements Runnable {

    public BluetoothAdapter.LeScanCallback callback;
    public LeScanner owner;

    @Override
    public final void run() {
        BleAdapterWrapper adapterWrapper = owner.adapterWrapper;
        BluetoothAdapter.LeScanCallback le_callback = callback;
        if (BleAdapterWrapper.useSimulation) {
            // In simulation mode no scan starts; the call throws a NullPointerException if the
            // simulated adapter is missing.
            Objects.requireNonNull(adapterWrapper.simulatedAdapter);
        } else {
            adapterWrapper.adapter.startLeScan(le_callback);
        }
        owner.scanning = true;
    }
}
