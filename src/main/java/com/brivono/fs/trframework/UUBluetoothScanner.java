package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** Runs Bluetooth LE scans and hands each peripheral that the filters let through to a listener. */
public final class UUBluetoothScanner {

    public interface Listener {
        void handlePeripheralFound(TRPeripheral peripheral, boolean isBackgroundReceipt);
    }

    /** Starts a scan; posted to the main thread. */
    public static final class StartScanRunnable implements Runnable {
        private final UUBluetoothScanner scanner;
        private final ArrayList<UUPeripheralFilter> filters;
        private final PeripheralFactory factory;
        private final Listener listener;
        private final UUID[] serviceUuids;
        private final ScanSettings settings;

        public StartScanRunnable(UUBluetoothScanner scanner, ArrayList<UUPeripheralFilter> filters, PeripheralFactory factory,
                                 Listener listener, UUID[] serviceUuids, ScanSettings settings) {
            this.scanner = scanner;
            this.filters = filters;
            this.factory = factory;
            this.listener = listener;
            this.serviceUuids = serviceUuids;
            this.settings = settings;
        }

        @Override
        public void run() {
            scanner.start(filters, factory, listener, serviceUuids, settings);
        }
    }

    public final Context context;
    /** Addresses a filter answered IgnoreForever for. */
    public final HashMap<String, Boolean> ignoredAddresses = new HashMap<>();
    /** The running scan's callback, null when no scan runs. */
    public ScanCallback scanCallback;
    public boolean scanning;

    public UUBluetoothScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothLeScanner leScanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    public void start(final ArrayList<UUPeripheralFilter> filters, final PeripheralFactory factory, final Listener listener,
                      UUID[] serviceUuids, ScanSettings settings) {
        stop();
        BluetoothLeScanner le = leScanner();
        if (le == null) {
            return;
        }
        List<ScanFilter> scanFilters = new ArrayList<>();
        if (serviceUuids != null) {
            for (UUID uuid : serviceUuids) {
                scanFilters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handleResult(result, filters, factory, listener);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    handleResult(result, filters, factory, listener);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                synchronized (UUBluetoothScanner.this) {
                    scanning = false;
                    scanCallback = null;
                }
            }
        };
        try {
            le.startScan(scanFilters, settings != null ? settings : new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback);
            synchronized (this) {
                scanCallback = callback;
                scanning = true;
            }
        } catch (SecurityException e) {
            ErrorLog.ex(e);
        }
    }

    private void handleResult(ScanResult result, ArrayList<UUPeripheralFilter> filters, PeripheralFactory factory, Listener listener) {
        String address = result.getDevice().getAddress();
        synchronized (this) {
            if (ignoredAddresses.containsKey(address)) {
                return;
            }
        }
        UUPeripheral peripheral = factory.createPeripheral(result.getDevice(), result.getRssi(),
                result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
        if (filters != null) {
            for (UUPeripheralFilter filter : filters) {
                UUPeripheralFilter.Result r = filter.filter(peripheral);
                if (r == UUPeripheralFilter.Result.IgnoreForever) {
                    synchronized (this) {
                        ignoredAddresses.put(address, Boolean.TRUE);
                    }
                    return;
                }
                if (r == UUPeripheralFilter.Result.IgnoreOnce) {
                    return;
                }
            }
        }
        if (peripheral instanceof TRPeripheral) {
            listener.handlePeripheralFound((TRPeripheral) peripheral, false);
        }
    }

    public void stop() {
        ScanCallback callback;
        synchronized (this) {
            callback = scanCallback;
            scanCallback = null;
            scanning = false;
        }
        BluetoothLeScanner le = leScanner();
        if (callback != null && le != null) {
            try {
                le.stopScan(callback);
            } catch (SecurityException e) {
                ErrorLog.ex(e);
            }
        }
    }
}
