/*
 * Runs Bluetooth LE scanning and advertising through the platform LE scanner and advertiser taken
 * from the wrapped adapter, and reports results to one ScanListener. The scan and advertise
 * callbacks are built once in the constructor and reused by every start and stop call. The flags
 * scanning, advertising and starting are set optimistically when a call is issued and corrected by
 * the asynchronous callbacks; starting and advertising are read and written under lock. In
 * simulation mode no platform scanner or advertiser is used, so every start and stop call returns
 * false.
 */
package com.telmerex.mobile.sdk.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BleScanAdvertiser implements ScanControl {

    public final ScanListener listener;
    public final BleAdapterWrapper adapterWrapper;
    /**
     * Holds the list last passed to startAdvertising; scanUuids holds the list last passed to
     * startScan.
     */
    public ArrayList<UUID> advertiseUuids;
    public ArrayList<UUID> scanUuids;

    public boolean scanning = false;
    public boolean advertising = false;
    /** Set once the scan controller is closed; a closed advertiser is not stopped again. */
    public boolean closed = false;

    public boolean starting;
    /**
     * Guards starting and advertising, which startAdvertising and the advertise callbacks both
     * write.
     */
    public final Object lock;
    public ScanCallback scanCallback = null;
    public AdvertiseCallback advertiseCallback = null;

    static {
        SdkInit.init();
    }

    public BleScanAdvertiser(BleAdapterWrapper adapterWrapper, ScanListener listener) {
        this.adapterWrapper = adapterWrapper;
        this.listener = listener;
        this.lock = new Object();
        this.starting = false;
        this.scanCallback = new ScanCallback() {
            @Override
            public final void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                // ALREADY_STARTED means a scan with this callback is already running, so the flag
                // is set to true, but the listener still gets the failure.
                if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                    scanning = true;
                }
                ScanListener listenerCopy = listener;
                if (listenerCopy != null) {
                    listenerCopy.onScanFailed(errorCode);
                }
            }

            @Override
            public final void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                ScanListener listenerCopy = listener;
                if (listenerCopy != null) {
                    // Only the device and RSSI reach the listener; the scan record is read but not
                    // passed on.
                    BluetoothDevice device = result.getDevice();
                    int rssi = result.getRssi();
                    byte[] scanRecord = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                    listenerCopy.onDeviceFound(device, rssi);
                }
            }

            @Override
            public final void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
            }
        };
        this.advertiseCallback = new AdvertiseCallback() {
            @Override
            public final void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);
                BleScanAdvertiser owner;
                // The flags are reset first and then set from the error code: ALREADY_STARTED
                // leaves advertising true, TOO_MANY_ADVERTISERS leaves it false, and any code
                // larger than FEATURE_UNSUPPORTED sets it true.
                synchronized (lock) {
                    owner = BleScanAdvertiser.this;
                    owner.starting = false;
                    owner.advertising = false;
                    if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
                        owner.advertising = true;
                    }
                    if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                        owner.advertising = false;
                    }
                    if (errorCode > AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                        owner.advertising = true;
                    }
                }
                // The listener is called after the lock is released, so a listener that calls back
                // into this object does not run while holding it.
                if (owner.listener == null) return;
                owner.listener.onAdvertiseFailed(errorCode);
            }

            @Override
            public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
                BleScanAdvertiser owner = BleScanAdvertiser.this;
                // Only starting is cleared, because startAdvertising already set advertising to
                // true when the request was issued.
                synchronized (BleScanAdvertiser.this.lock) {
                    owner.starting = false;
                }
                if (owner.listener != null) {
                    owner.listener.onAdvertiseStarted();
                }
            }
        };
    }

    /**
     * Returns false without scanning when no scanner is available. Otherwise it starts the scan
     * and returns true before any result or failure arrives.
     */
    public final boolean startScan(ArrayList<UUID> ids) {
        scanUuids = ids;
        BluetoothLeScanner scanner;
        BleAdapterWrapper adapterWrapper = this.adapterWrapper;
        // Objects.requireNonNull throws a NullPointerException if no simulated adapter is set;
        // otherwise the scanner stays null and the method returns false.
        if (BleAdapterWrapper.useSimulation) {
            Objects.requireNonNull(adapterWrapper.simulatedAdapter);
            scanner = null;
        } else {
            scanner = adapterWrapper.adapter.getBluetoothLeScanner();
        }
        if (scanner == null) {
            return false;
        }
        // A report delay of 0 has each result delivered at once through onScanResult rather than
        // in batches.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();
        ArrayList<ScanFilter> filters = new ArrayList<>(1);
        // Only the first UUID becomes a filter. For example, with ids [A, B] only devices
        // advertising A match, and an empty list scans with no filter at all.
        if (!ids.isEmpty()) {
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(scanUuids.get(0))).build();
            filters.add(filter);
        }
        scanner.startScan(filters, settings, scanCallback);
        // Set without waiting for confirmation; a failure arrives later through onScanFailed.
        this.scanning = true;
        return true;
    }

    /**
     * Returns false when there is no scanner or when no scan was recorded as running, so a second
     * stop call is harmless and returns false.
     */
    public final boolean stopScan() {
        BluetoothLeScanner scanner;
        BleAdapterWrapper adapterWrapper = this.adapterWrapper;
        if (BleAdapterWrapper.useSimulation) {
            Objects.requireNonNull(adapterWrapper.simulatedAdapter);
            scanner = null;
        } else {
            scanner = adapterWrapper.adapter.getBluetoothLeScanner();
        }
        if (scanner == null) {
            return false;
        }
        if (this.scanning == false) {
            return false;
        }
        scanner.stopScan(scanCallback);
        this.scanning = false;
        return true;
    }

    /**
     * Returns false when no advertiser is available or advertising is already flagged. Otherwise
     * it advertises every UUID in ids at the requested power and returns true before the result
     * arrives.
     */
    public final boolean startAdvertising(ArrayList<UUID> ids, BleLibPowerLevel powerLevel) {
        BluetoothLeAdvertiser advertiser;
        BleAdapterWrapper adapterWrapper = this.adapterWrapper;
        if (BleAdapterWrapper.useSimulation) {
            Objects.requireNonNull(adapterWrapper.simulatedAdapter);
            advertiser = null;
        } else {
            advertiser = adapterWrapper.adapter.getBluetoothLeAdvertiser();
        }
        if (advertiser == null) {
            return false;
        }
        // The check and the setting of starting happen under one lock, so a second call while
        // advertising is flagged returns false instead of issuing another request.
        synchronized (this.lock) {
            if (this.advertising != false) {
                return false;
            }
            this.starting = true;
        }

        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        advertiseUuids = ids;
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingsBuilder.setConnectable(true);
        settingsBuilder.setTxPowerLevel(powerLevel.txPowerLevel());
        // A timeout of 0 means the advertisement has no time limit and runs until it is stopped.
        settingsBuilder.setTimeout(0);

        Iterator<UUID> iterator = advertiseUuids.iterator();
        while (iterator.hasNext()) {
            UUID next = iterator.next();
            ParcelUuid parcelUuid = new ParcelUuid(next);
            dataBuilder.addServiceUuid(parcelUuid);
        }
        dataBuilder.setIncludeTxPowerLevel(true);
        advertiser.startAdvertising(settingsBuilder.build(), dataBuilder.build(), advertiseCallback);
        // Advertising is marked true as soon as the request is issued; onStartFailure may later
        // reset it depending on the error code.
        synchronized (lock) {
            advertising = true;
            return true;
        }
    }
}
