package com.bratevio.bluetoothlowenergy;

import app.ble.DeviceScanCallback;
import app.ble.PatternMatcher;

import java.util.Date;
import java.util.Map;

/**
 * Receives each scan result, refreshes devicesByAddress, and hands the cached device to every
 * registered filter whose PatternMatcher finds a match in the scan record. Scan failures go only
 * to the callback given at construction.
 */
public final class ScanCallback extends DeviceScanCallback {
    public final BLEManager bleManager;
    public final boolean forceUpdate;
    public final BLEManager.OnDeviceFoundCallback callback;

    public ScanCallback(BLEManager bleManager, BLEManager.OnDeviceFoundCallback callback){
        super();
        this.bleManager = bleManager;
        // Fixed to true, so each result replaces the cached device for its address.
        this.forceUpdate = true;
        this.callback = callback;
    }

    @Override
    public void onDeviceFound(ScannedDevice scannedDevice) {
        if(forceUpdate || !bleManager.devicesByAddress.containsKey(scannedDevice.bluetoothDevice.getAddress())) {
            bleManager.devicesByAddress.put(scannedDevice.bluetoothDevice.getAddress(), scannedDevice);
        }
        final ScannedDevice geoDevice = bleManager.devicesByAddress.get(scannedDevice.bluetoothDevice.getAddress());
        // Copies the latest signal strength onto the cached device that listeners receive.
        geoDevice.rssi = scannedDevice.rssi;
        final Date now = new Date();
        synchronized (bleManager.callbacksByFilter) {
            for(Map.Entry<PatternMatcher, BLEManager.OnDeviceFoundCallback> entry : bleManager.callbacksByFilter.entrySet()){
                final PatternMatcher filter = entry.getKey();
                final BLEManager.OnDeviceFoundCallback deviceFoundCallback = entry.getValue();
                // One device can match several filters, and each matching callback is called while
                // the map lock is held.
                if(filter.find(scannedDevice.scanRecord)) {
                    deviceFoundCallback.OnDeviceFound(geoDevice);
                }
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        callback.OnError();
    }
}
