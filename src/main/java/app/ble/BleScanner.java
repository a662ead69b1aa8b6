/*
 * Starts BLE scanning on a background ScanThread. startScan builds the thread around the most
 * recently added listener, which must be a DeviceScanCallback, and passes it the current
 * scanIntervalListener. Both must therefore be set before the call.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.bratevio.bluetoothlowenergy.ScanIntervalListenerAdapter;

import app.math.FieldElement;

import java.util.ArrayList;

public final class BleScanner {

    public final ArrayList<ScanResultListener> listeners = new ArrayList<>();

    public ScanThread scanThread = null;
    public ScanIntervalListenerAdapter scanIntervalListener = null;
    public static BleScanner instance = null;
    public final BluetoothManager bluetoothManager;

    public BleScanner(BluetoothManager bluetoothManager, ScanResultListener initScanListener) {
        this.bluetoothManager = bluetoothManager;
        listeners.add(initScanListener);
    }

    public synchronized void startScan() {
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A new thread is built only if none exists, or the last one has stopped running or been
        // interrupted; otherwise the scan in progress is left alone.
        if (scanThread == null || !scanThread.running || scanThread.isInterrupted()) {
            synchronized (listeners) {
                scanThread = new ScanThread(bluetoothAdapter, (DeviceScanCallback) listeners.get(listeners.size() - 1));
            }
            FieldElement.newBuilder("BluetoothScan[").append(scanThread.scanId).append("]");
            scanThread.intervalCallback = scanIntervalListener;
            scanThread.start();
        } else {
            FieldElement.newBuilder("BluetoothScan[").append(scanThread.scanId).append("]");
        }
    }
}
