/*
 * Scans Bluetooth Low Energy advertisements for locks, keeps two address-matched lists of locks
 * (nearby and far), and opens the strongest nearby lock on request. startScanning runs three
 * scans: one by key signature feeds the nearby list and prunes stale or weak entries, and two by
 * marker patterns feed the far list. upsertDevice moves a device between the lists as its pattern
 * changes. openDoor stops the scan thread, picks a lock with findClosestDevice and passes it to
 * connectDevice, guarded by the connecting flag, which notifyResult clears. Each list is locked on
 * itself whenever it is touched.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import app.ble.BaseScanThread;
import app.ble.BleScanner;
import app.ble.SignaturePattern;

import com.bratevio.bluetoothlowenergy.BLEManager;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class LockScanner {

    public Context context;
    public BLEManager bleManager;
    public final ArrayList<TesaLockDevice> nearbyLocks = new ArrayList<>();
    public final ArrayList<TesaLockDevice> farLocks = new ArrayList<>();
    private Map<String, Integer> lastDeviceRSSI = new HashMap<>();
    public LockScanner.DeviceListener listener;
    public LockScanner.ScanListener scanListener;
    /**
     * Set while an open is in progress; openDoor refuses to start another until notifyResult or
     * UpdateListenerWrapper clears it.
     */
    public AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Milliseconds spent in openDoor that have not yet been added to the nearby locks' timestamps.
     * TimedResultCallback adds this value to each connectedAt and resets it to 0, so time from
     * earlier attempts that found no lock in range carries over to the next result.
     */
    public long totalElapsed = 0;

    /**
     * Told about single locks: found when a key-signature advertisement is stronger than -78, lost
     * when the interval pruning drops the lock.
     */
    public interface DeviceListener {
        void onDeviceFound(DeviceInfo device);

        void onDeviceLost(DeviceInfo device);
    }

    public interface OpenCallback {
        void onResult(String deviceName, TESALockLib.RESULT resultCode, LockOpenResponse.LockMessage lockMessage);
    }

    /**
     * Receives the new count of nearby locks whenever a list changes; even when only the far list
     * changed, it gets the nearby count.
     */
    public interface ScanListener {
        void onDevicesChanged(int numberOfLocks);
    }

    public LockScanner(final Context context) {
        this.bleManager = new BLEManager(context);
        // These are static fields of BaseScanThread, so creating a LockScanner sets them for every
        // scanner.
        BaseScanThread.scanWindow = 4000;
        BaseScanThread.scanInterval = 100;
        this.context = context;
    }

    // Moves the scanned device into the nearby or the far list and notifies the scan listener when a list changed.
    public static TesaLockDevice upsertDevice(LockScanner scanner, ScannedDevice device, boolean farDevice) {
        TesaLockDevice result = null;
        TesaLockDevice nearCoincidence = null;
        TesaLockDevice farCoincidence = null;

        int deviceCount = 0;
        boolean needRefresh = false;

        // Matching is by Bluetooth address; if an address appeared twice, the last match wins.
        synchronized (scanner.nearbyLocks) {
            for (Iterator<TesaLockDevice> it = scanner.nearbyLocks.iterator(); it.hasNext(); ) {
                        TesaLockDevice d = it.next();
                        if (d.device.bluetoothDevice.getAddress().equals(device.bluetoothDevice.getAddress())) {
                            nearCoincidence = d;
                        } }

            if (nearCoincidence == null) {
                nearCoincidence = new TesaLockDevice(device);
                if (!farDevice) {
                    scanner.nearbyLocks.add(nearCoincidence);
                    needRefresh = true;
                }
            } else {
                // An existing entry keeps its object identity but takes the newest scan data, and
                // initialize is run on it again.
                nearCoincidence.device = device;
                nearCoincidence.initialize();
                if (farDevice) {
                    scanner.nearbyLocks.remove(nearCoincidence);
                    needRefresh = true;
                }
            }
            // The count later passed to the scan listener is always the size of the nearby list,
            // even when only the far list changed.
            deviceCount = scanner.nearbyLocks.size();
        }

        synchronized (scanner.farLocks) {
            for (Iterator<TesaLockDevice> it = scanner.farLocks.iterator(); it.hasNext(); ) {
                TesaLockDevice d = it.next();
                if (d.device.bluetoothDevice.getAddress().equals(device.bluetoothDevice.getAddress())) {
                    farCoincidence = d;
                } }

            if (farCoincidence == null) {
                farCoincidence = new TesaLockDevice(device);
                if (farDevice) {
                    scanner.farLocks.add(farCoincidence);
                    needRefresh = true;
                }
            } else {
                farCoincidence.device = device;
                farCoincidence.initialize();
                // For example, a lock first seen by a marker scan sits in farLocks; when the
                // key-signature scan then finds it, it is added to nearbyLocks, removed from
                // farLocks, and the listener gets the new nearby count.
                if (!farDevice) {
                    scanner.farLocks.remove(farCoincidence);
                    needRefresh = true;
                }
            }
        }
        // The listener is called after both locks are released, so it can read the lists without
        // waiting on this method.
        if (needRefresh && scanner.scanListener != null)
            scanner.scanListener.onDevicesChanged(deviceCount);

        if (farDevice) {
            result = farCoincidence;
        } else {
            result = nearCoincidence;
        }

        return result;
    }

    /**
     * Interrupts the shared BleScanner's scan thread and waits for it to end while holding the
     * scanner's lock, so the caller blocks until scanning has stopped; it does nothing if there is
     * no scanner instance or thread.
     */
    public final void stopScanThread() {
        BleScanner scanner = BleScanner.instance;
        if(scanner != null) {
            synchronized (scanner) {
                if (scanner.scanThread != null) {
                    scanner.scanThread.interrupt();
                    try {
                        scanner.scanThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each call starts with empty lists, so devices found before must be seen again.
     */
    public final void startScanning() {
        synchronized (nearbyLocks) {
            nearbyLocks.clear();
        }
        synchronized (farLocks) {
            farLocks.clear();
        }

        BLEManager.OnScanIntervalCompletedListener onScanIntervalCompletedListener = new BLEManager.OnScanIntervalCompletedListener() {
            @Override
            public void onScanIntervalCompleted() {

                Date now = new Date();

                int deviceCount = 0;
                int mustNotify = 0;
                ArrayList<TesaLockDevice> devicesToRemove = new ArrayList<>();

                // Drops nearby locks that were seen too long ago or whose signal became too weak.
                synchronized (nearbyLocks) {
                    for (Iterator<TesaLockDevice> it = nearbyLocks.iterator(); it.hasNext(); ) {
                        TesaLockDevice d = it.next();
                        // A lock is dropped when its connectedAt is more than 2000 ms old or its
                        // signal is below -78; for example, one last seen 2500 ms ago or at -80
                        // goes, while one at exactly -78 stays.
                        if (((d.connectedAt != null && (now.getTime() - d.connectedAt.getTime()) > 2000)) || d.device.rssi < -78) {
                            devicesToRemove.add(d);
                            mustNotify |= 1;
                        }
                    }

                    // Removal happens after the loop, because removing from the list while its
                    // iterator runs would throw ConcurrentModificationException.
                    for (int i = 0; i < devicesToRemove.size(); i++) {
                        nearbyLocks.remove(devicesToRemove.get(i));
                    }

                    deviceCount = nearbyLocks.size();
                }

                // Lost-device events are sent only when a scan listener is also set, and they fire
                // outside the list lock.
                if (mustNotify != 0 && LockScanner.this.scanListener != null) {

                    if (LockScanner.this.listener != null) {
                        for (Iterator<TesaLockDevice> it = devicesToRemove.iterator(); it.hasNext(); ) {
                            TesaLockDevice d = it.next();
                            DeviceInfo lostDevice = new DeviceInfo(d);
                            LockScanner.this.listener.onDeviceLost(lostDevice);
                        }
                    }

                    LockScanner.this.scanListener.onDevicesChanged(deviceCount);
                }
            }
        };


        // Key-signature matches count as nearby; when a device listener is set, each match also
        // runs the pruning listener at once.
        this.bleManager.startScan(new SignaturePattern(TesaLockDevice.keySeed, TesaLockDevice.KEY_OFFSET), new BLEManager.OnDeviceFoundCallback() {
                    @Override
                    public void OnDeviceFound(ScannedDevice device) {

                        TesaLockDevice coincidence = upsertDevice(LockScanner.this, device, false);

                        if (LockScanner.this.listener != null) {
                            // Uses a strict -78 limit, the same value that openDoor and the
                            // pruning use.
                            if (coincidence.device.rssi > -78) {
                                String macAddress = device.bluetoothDevice.getAddress();
                                String advWord = device.getAdvertisedName();
                                DeviceInfo deviceInfo = new DeviceInfo(macAddress);
                                LockScanner.this.listener.onDeviceFound(deviceInfo);
                            }
                            onScanIntervalCompletedListener.onScanIntervalCompleted();
                        }
                    }

                    @Override
                    public void OnError() {

                    }
                }, onScanIntervalCompletedListener);

        // Devices matching either marker pattern go to the far list, and these two scans pass no
        // interval listener.
        this.bleManager.startScan(new SignaturePattern(TesaLockDevice.deviceModeMarker), new BLEManager.OnDeviceFoundCallback() {
                    @Override
                    public void OnDeviceFound(ScannedDevice device) {
                        TesaLockDevice coincidence = upsertDevice(LockScanner.this, device, true);
                    }

                    @Override
                    public void OnError() {

                    }
                }, null);

        this.bleManager.startScan(new SignaturePattern(TesaLockDevice.appLoaderMarker), new BLEManager.OnDeviceFoundCallback() {
                    @Override
                    public void OnDeviceFound(ScannedDevice device) {
                        TesaLockDevice coincidence = upsertDevice(LockScanner.this, device, true);
                    }

                    @Override
                    public void OnError() {

                    }
                }, null);
    }

    /**
     * Rejects a second call while one is pending, then stops scanning, picks the strongest nearby
     * lock above -78 and starts the open. The completion is wrapped so that a result clears the
     * connecting flag and adds the elapsed time to the lock timestamps.
     */
    public final void openDoor(LockInfo restrictedLockId, OpenCallback completion) throws ClientIdException {
        final Integer RSSI_THRESHOLD = -78;
        LockOpenResponse.LockMessage lMessage = LockOpenResponse.LockMessage.UNKNOWN_RESPONSE;
        if (connecting.get()){
            throw  new IllegalStateException("Connection process launched already");
        }else{
            long now = new Date().getTime();
            connecting.set(true);
            stopScanThread();
            TesaLockDevice closestDevice = this.findClosestDevice(RSSI_THRESHOLD,false);
            // With no lock in range, the result is reported at once, and the time spent is added
            // to totalElapsed for the next result to apply.
            if(closestDevice == null){
                notifyResult(completion, TESALockLib.RESULT.NO_DOORS_IN_RANGE, null, lMessage);
                this.totalElapsed = this.totalElapsed + (new Date().getTime() - now);
            }else{
                TimedResultCallback timedResultCallback = new TimedResultCallback(this,completion, now);
                try {
                    connectDevice(closestDevice, restrictedLockId, timedResultCallback);
                } catch (ClientIdException e) {
                    e.printStackTrace();
                    // Called with no completion only to clear the connecting flag before the
                    // exception is rethrown with the same message.
                    notifyResult(null, null,null, lMessage);
                    throw new  ClientIdException(e.getMessage());
                }
            }
        }

    }

    /**
     * Picks the strongest lock whose RSSI is strictly above the threshold, or any lock when the
     * threshold is null. With fromFarDevices it tries farLocks first and falls back to nearbyLocks
     * if none qualifies. For example, nearby RSSIs of -60, -70 and -80 with a threshold of -78
     * leave -60 and -70, so the -60 lock is returned; null is returned if nothing qualifies.
     */
    public final TesaLockDevice findClosestDevice(Integer RSSI_THRESHOLD, boolean fromFarDevices) {
        ArrayList<TesaLockDevice> FilteredLocks = new ArrayList<>();
        Comparator distanceComparator = new DistanceComparator();
        TesaLockDevice result = null;
        Date now = new Date();
        if(fromFarDevices){
            synchronized (farLocks) {
                for (int i = 0; i < farLocks.size(); i++) {
                    Date connectedAt = farLocks.get(i).connectedAt;
                    long deviceInterval = now.getTime() - connectedAt.getTime();
                    if (RSSI_THRESHOLD == null ||  farLocks.get(i).device.rssi > RSSI_THRESHOLD) {
                        FilteredLocks.add(farLocks.get(i));
                    }
                }
                if(farLocks.size() > 0) {
                    // Also sorts the shared list itself in place, strongest first, while holding
                    // its lock.
                    Collections.sort(farLocks, distanceComparator);
                }
            }
            if (FilteredLocks.size() > 0) {
                Collections.sort(FilteredLocks, distanceComparator);
                result = FilteredLocks.get(0);
            }
        }
        if(result == null){
            FilteredLocks = new ArrayList<>();
            synchronized (nearbyLocks) {
                for (int i = 0; i < nearbyLocks.size(); i++) {
                    Date connectedAt = nearbyLocks.get(i).connectedAt;
                    long deviceInterval = now.getTime() - connectedAt.getTime();
                    if (RSSI_THRESHOLD == null ||  nearbyLocks.get(i).device.rssi > RSSI_THRESHOLD) {
                        FilteredLocks.add(nearbyLocks.get(i));
                    }
                }
                if(nearbyLocks.size() > 0) {
                    Collections.sort(nearbyLocks, distanceComparator);
                }
            }
            if (FilteredLocks.size() > 0) {
                Collections.sort(FilteredLocks, distanceComparator);
            }

            AtomicInteger atomicCurrentIndex = new AtomicInteger(0);
            if (FilteredLocks.size() > 0) {
                result = FilteredLocks.get(atomicCurrentIndex.get());
            }
        }
        return result;
    }


    /**
     * Builds the completion chain (LockCompletionCallback inside LockOpenCompletionHandler) and
     * runs an ApiTask on the lock's scanned device; the outcome is reported through completion
     * rather than returned.
     */
    public final void connectDevice(TesaLockDevice device,
                               LockInfo locksId, OpenCallback completion) throws ClientIdException {
        AtomicBoolean isHandledInTests = new AtomicBoolean(false);

        LockCompletionCallback lockCompletionCallback =
        new LockCompletionCallback(completion,device,isHandledInTests);

        device.initialize();


        ApiTask task = new ApiTask(this.context, device, locksId);
        device.initialize();
        ScannedDevice d = device.device;
        LockOpenCompletionHandler completionHandler =  new LockOpenCompletionHandler(this.context,locksId, lockCompletionCallback);
        task.completionListener = completionHandler;
        task.progressListener = null;
        task.execute(new ScannedDevice[] {
                d
        });



    }

    /**
     * Clears connecting whether or not a completion is given, so passing null only resets the
     * flag.
     */
    public final void notifyResult(LockScanner.OpenCallback completion, TESALockLib.RESULT resultCode, String deviceName, LockOpenResponse.LockMessage lMessage){
        if(completion != null) {
            completion.onResult(deviceName, resultCode, lMessage);
        }
        this.connecting.set(false);
    }

    // Orders devices from the strongest to the weakest signal.
    public class DistanceComparator implements Comparator {
        DistanceComparator() {
        }

        @Override
        public final int compare(Object o1, Object o2) {
            TesaLockDevice v1 = (TesaLockDevice) o1;
            TesaLockDevice v2 = (TesaLockDevice) o2;
            // For example, RSSIs of -60 and -70 give -70 - (-60) = -10, so the -60 device sorts
            // first.
            return v2.device.rssi - v1.device.rssi;
        }
    }


}
