/*
 * Runs a low-latency LE scan with the Lollipop scanner API and feeds each result's raw
 * advertisement bytes into the base class's onDeviceFound parsing. Single and batched results go
 * through the same handler. A scan failure stops scanning and reports an error to the registered
 * callback.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class BleLollipopScanner extends BleScanner {
    public final Logger logger4 = LoggerHelper.createLogger(BleLollipopScanner.class);

    public BleLollipopScanner(Context context, BluetoothManager manager) throws JustinException {
        super(context, manager);
    }

    @Override
    public final void stopScan() {
        // getBluetoothLeScanner can return null, for example while Bluetooth is off, and then
        // stopping is skipped.
        final BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

    public final void startScan() {
        final BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // Low-latency mode trades battery for the fastest delivery of results.
        final ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        // An empty filter list places no restriction, so every advertiser reaches scanCallback and
        // all filtering happens in onDeviceFound.
        final List<ScanFilter> filters = new ArrayList<ScanFilter>();

        bluetoothLeScanner.startScan(filters, settings, scanCallback);
    }

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (final ScanResult scanResult : results) {
                handleResult(scanResult);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // stopScanning clears the scanning flag and the device list before the error is
            // reported, so results already queued are not added afterwards.
            stopScanning();
            if (callback != null) {
                // With no callback registered, the failure only stops the scan.
                callback.onError(new JustinException(416));
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            handleResult(result);
        }

        public final void handleResult(ScanResult result) {
            final int rssi = result.getRssi();
            final BluetoothDevice device = result.getDevice();
            final ScanRecord scanRecord = result.getScanRecord();
            // Results without a scan record or its raw bytes are dropped, because onDeviceFound
            // needs the whole advertisement to parse.
            if (scanRecord != null) {
                if (scanRecord.getBytes() != null) {
                    onDeviceFound(rssi, device, scanRecord.getBytes());
                }
            }
        }
    };


}
