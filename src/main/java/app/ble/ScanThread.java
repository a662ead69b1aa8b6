/*
 * Runs repeated BLE scan windows on its own thread until it is interrupted. Each cycle keeps only
 * the newest callback and opens its scanning gate. It then starts a low-latency scan with no
 * filters, sleeps scanDuration and stops the scan. Next it tells the interval listener, replays
 * and clears the callback's devices, and sleeps scanPause. An interrupt at any stage leaves the
 * loop, and the thread ends with running false and device lists cleared.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import com.bratevio.bluetoothlowenergy.ScanIntervalListenerAdapter;

import app.math.FieldElement;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ScanThread extends BaseScanThread {

    public final ArrayList<DeviceScanCallback> scanCallbacks = new ArrayList<>();

    public boolean running;

    public ScanThread(final BluetoothAdapter bluetoothAdapter, final DeviceScanCallback deviceScanCallback) {
        super(bluetoothAdapter);
        synchronized (scanCallbacks) {
            scanCallbacks.add(deviceScanCallback);
        }
        running = true;
    }

    @Override
    public void run() {
        running = true;

        FieldElement.newBuilder("BluetoothScan[").append(scanId).append("]");

        final ScanSettings scanSettings = (new ScanSettings.Builder()).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        final ArrayList<ScanFilter> scanFilters = new ArrayList<>();

        final BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

        while (!this.isInterrupted()) {
            FieldElement.newBuilder("BluetoothScan[").append(scanId).append("]");
            synchronized (scanCallbacks) {
                // Callbacks added since the last cycle collapse to the newest one, e.g. [A, B, C]
                // becomes [C], so each window serves one callback.
                if (scanCallbacks.size() > 1) {
                    final DeviceScanCallback lastCallback = scanCallbacks.get(scanCallbacks.size() - 1);
                    scanCallbacks.clear();
                    scanCallbacks.add(lastCallback);
                }

                // Opens the gate checked in onScanResult; notifyDevices closes it again at the end
                // of the window.
                for (DeviceScanCallback srb : scanCallbacks) srb.scanning.set(true);
            }

            try {
                try {
                    // When the adapter returns no LE scanner, no scan starts but the loop still
                    // waits scanDuration. It then skips the stop-and-notify block and begins the
                    // next cycle without a pause.
                    if (bluetoothLeScanner != null)
                        synchronized (scanCallbacks) {
                            for (DeviceScanCallback srb : scanCallbacks)
                                bluetoothLeScanner.startScan(scanFilters, scanSettings, srb);
                        }
                    if (isInterrupted()) {
                        synchronized (scanCallbacks) {
                            if (bluetoothLeScanner != null) {
                                for (DeviceScanCallback srb : scanCallbacks) bluetoothLeScanner.stopScan(srb);
                            }
                            for (DeviceScanCallback srb : scanCallbacks) srb.notifyDevices();
                            break;
                        }
                    }
                    // This sleep is the scan window itself; an interrupt here reaches the inner
                    // catch, which stops scans and flushes devices before leaving the loop.
                    Thread.sleep(scanDuration);
                } catch (InterruptedException e) {
                    synchronized (scanCallbacks) {
                        if (bluetoothLeScanner != null) {
                            for (DeviceScanCallback srb : scanCallbacks) bluetoothLeScanner.stopScan(srb);
                        }
                        for (DeviceScanCallback srb : scanCallbacks) srb.notifyDevices();
                        break;
                    }
                }
                if (bluetoothLeScanner != null) {
                    synchronized (scanCallbacks) {
                        // A stopScan failure is only logged, so the interval listener and the
                        // device flush for this window still run.
                        try {
                            for (DeviceScanCallback srb : scanCallbacks)
                                bluetoothLeScanner.stopScan(srb);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    final ScanIntervalListenerAdapter notifier = (ScanIntervalListenerAdapter) intervalCallback;
                    if (notifier != null) notifier.listener.onScanIntervalCompleted();
                    synchronized (scanCallbacks) {
                        for (DeviceScanCallback srb : scanCallbacks) {
                            // Replaying and then emptying the list means each window reports only
                            // its own devices.
                            srb.notifyDevices();
                            srb.clearDevices();
                        }
                    }
                    if (isInterrupted()) break;
                    Thread.sleep(scanPause);
                }
            } catch (InterruptedException e) {
                break;
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
                try {
                    Thread.sleep(scanPause);
                } catch (InterruptedException ie) {
                    break;
                }
            }
        }
        // Once this is false, BleScanner.startScan builds a replacement thread instead of keeping
        // this one.
        running = false;

        FieldElement.newBuilder("BluetoothScan[").append(scanId).append("]");

        synchronized (scanCallbacks) {
            for (DeviceScanCallback srb : scanCallbacks) srb.clearDevices();
        }
    }
}
