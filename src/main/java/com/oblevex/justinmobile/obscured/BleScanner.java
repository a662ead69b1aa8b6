/*
 * Parses raw BLE advertisements, keeps a list of accepted devices with no repeated address and
 * picks one to report. Subclasses run the platform scan and pass each advertisement to
 * onDeviceFound. That method splits it into typed fields and works out a path loss. If the device
 * qualifies, it adds a DeviceDescriptor to deviceList on the main thread. pollTask, reposted every
 * 500 ms on handler, watches that list and calls the result callback with the lowest-version entry
 * or null. The scanning flag is shared by all of these, and stopScanning clears it so queued work
 * does nothing.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import com.oblevex.justinmobile.sdk.BleConstants;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class BleScanner {
    public final Logger logger = LoggerHelper.createLogger(BleScanner.class);
    /**
     * Read from scan callbacks and main-thread runnables alike, so an atomic keeps every reader
     * seeing the latest value.
     */
    public final AtomicBoolean scanning = new AtomicBoolean();
    public EntryAdapter deviceList;
    public BluetoothAdapter bluetoothAdapter;
    public CallbackHolder.ResultCallback callback;
    /**
     * pollTask compares this with the attempt count: with the default 10, a non-empty list with no
     * entry at or under 50 is reported on the tenth poll.
     */
    public float pathlossThreshold = 10f;
    /**
     * pollTask gives up after this many polls, clears the list and reports null. Left at 0, it
     * ends on the first poll that finds no entry at or under 50.
     */
    public float maxAttempts;
    public int attempts;
    public Handler handler;
    public final Context context;

    /**
     * Checks run in a fixed order and the first failure is thrown: adapter present (403), adapter
     * enabled (405), location services below Android S, then location permissions.
     */
    public BleScanner(Context context, final BluetoothManager bluetoothManager) throws JustinException {
        this.context = context;

        bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null) {
            throw new JustinException(403);
        }
        if (!bluetoothAdapter.isEnabled()) {
            throw new JustinException(405);
        }

        // Location services matter only below Android S. When they are off, Q and later get 505
        // and older versions 502.
        if (PermissionChecker.isLocationRequired(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!isGpsEnabled(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    throw new JustinException(505);
                }
                throw new JustinException(502);
            }
        }

        if (PermissionChecker.isLocationRequired(this.context)) {
            final JustinException permissionException = PermissionChecker.checkLocationPermissions(this.context);
            if (permissionException != null) {
                throw permissionException;
            }
        }

        if (deviceList == null) {
            deviceList = new EntryAdapter();
        } else {
            deviceList.clearItems();
        }
    }

    /**
     * Clearing the flag first makes onDeviceFound and any queued main-thread runnable drop their
     * work before the list is emptied.
     */
    public final void stopScanning() {
        scanning.set(false);

        stopScan();

        deviceList.clearItems();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    public abstract void stopScan();

    public final void onDeviceFound(final int rssi, final BluetoothDevice device, final byte[] scanRecord) {
        if (scanning.get()) { // cancellable
            if (rssi < 0) {
                String.format(Locale.US, "New Device: %s @ %d %s", device.getName(), rssi, device.getAddress());
                SparseArray<AdvertisedField> scanData = new SparseArray<>();
                // Each structure is a length byte, then a type byte and length-1 payload bytes.
                // For example, 02 01 06 gives type 1 with payload {06} and moves i by 3. A later
                // field of the same type replaces an earlier one.
                for (int i = 0; i < scanRecord.length; ) {
                    final int len = scanRecord[i] & 0xFF;
                    if (len < 1) {
                        break;
                    }
                    // Stops when the declared length would run past the array, so a truncated
                    // structure is never copied.
                    if (len > scanRecord.length - i - 1) {
                        break;
                    }
                    final int type = scanRecord[i + 1] & 0xFF;
                    if (type < 1) {
                        break;
                    }
                    final byte[] payload = Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len);
                    final AdvertisedField field = new AdvertisedField(type, payload);
                    scanData.put(type, field);
                    i += len + 1;
                }

                // TX power from the field of type 10, -8 when it is missing
                final int txPower;
                if (scanData.get(10) != null && scanData.get(10).payload.length > 0) {
                    final AdvertisedField txPowerField = scanData.get(10);
                    if (txPowerField.type != 10) {
                        throw new IllegalArgumentException();
                    }
                    txPower = txPowerField.payload[0];
                } else {
                    txPower = -8;
                }
                // Example: TX power -8 and RSSI -70 give a path loss of 62.
                final int pathloss = txPower - rssi;

                boolean isValidEntry = false;
                boolean isValidJustInMobileEntry = false;
                boolean isJustinRemoteEntry = false;

                final AdvertisedField uuidField = scanData.get(7);
                if (uuidField != null) {
                    final byte[] justInMobileUuid = BleConstants.SERVICE_UUID;
                    final byte[] advertisedUuid;
                    if (uuidField.type != 7) {
                        advertisedUuid = null;
                    } else {
                        // A copy is reversed before comparing with BleConstants.SERVICE_UUID, so
                        // the field stored in scanData keeps its original byte order.
                        advertisedUuid = Arrays.copyOf(uuidField.payload, uuidField.payload.length);
                        ByteUtils.reverse(advertisedUuid);
                    }
                    if (Arrays.equals(justInMobileUuid, advertisedUuid)) {
                        isValidJustInMobileEntry = true;
                    }
                }

                FrameData frameData = null;
                final AdvertisedField serviceData = scanData.get(255);
                if (serviceData != null && (serviceData.type & 0xFF) == 255) {
                    final byte[] uuid = Arrays.copyOf(serviceData.payload, serviceData.payload.length);
                    try {
                        frameData = new FrameData(uuid);
                    } catch (IllegalArgumentException e) {
                        // not a frame, ignored
                    }
                }
                // A frame counts only if it has more than 4 data bytes starting -103, 1. Bit 0 of
                // byte 4 then chooses REMOTE (1) or NEAR (0). Both set isJustinRemoteEntry, but
                // only NEAR sets isValidEntry.
                if ((frameData != null) && (frameData.data != null) && (frameData.data.length > 4)
                        && (frameData.data[0] == -103) && (frameData.data[1] == 1)) {
                    final BleStates.Proximity proximity = ((frameData.data[4] & 1) == 1)
                            ? BleStates.Proximity.REMOTE : BleStates.Proximity.NEAR;
                    if (proximity == BleStates.Proximity.NEAR) {
                        isValidEntry = true;
                    }

                    isJustinRemoteEntry = true;
                }

                // Only a NEAR frame without the matching UUID and with path loss over 50 is
                // dropped. Any device with a UUID match or a frame is otherwise kept. For a NEAR
                // frame, path loss 62 drops it and 40 keeps it, while a REMOTE frame is kept at
                // any distance.
                if (isValidEntry && !isValidJustInMobileEntry && isJustinRemoteEntry && pathloss > 50.0f) {
                    // near-mode device that is too far away
                    isValidEntry = false;
                } else {
                    isValidEntry = isValidEntry || isValidJustInMobileEntry || isJustinRemoteEntry;
                }
                if (isValidEntry) {
                    if (scanning.get()) {
                        final FrameData finalFrameData = frameData;
                        // The list is changed and notifyDataSetChanged is called on the main
                        // looper. scanning is checked again inside because stopScanning may run
                        // before the post executes.
                        new Handler(this.context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                DeviceDescriptor descriptor = new DeviceDescriptor(device, pathloss, finalFrameData);
                                if (scanning.get()) {
                                    // A descriptor with a pairing marker is kept only when frame
                                    // byte 2 is 1 or 2 and bit 1 of byte 4 is set.
                                    if (!descriptor.hasPairingMarker() ||
                                            (finalFrameData != null && finalFrameData.data != null &&
                                                    finalFrameData.data.length > 4 &&
                                                    (finalFrameData.data[2] == 1 || finalFrameData.data[2] == 2) &&
                                                    (((finalFrameData.data[4] >> 1) & 0x1) == 1))) {
                                        boolean finalDeviceInList = false;
                                        // Entries are unique by address, so a repeat keeps the
                                        // first descriptor, but the change notice still fires.
                                        for (DeviceDescriptor device : deviceList.items) {
                                            if (device.getAddress().equals(descriptor.getAddress())) {
                                                finalDeviceInList = true;
                                                break;
                                            }
                                        }
                                        if (finalDeviceInList == false) {
                                            deviceList.items.add(descriptor);
                                        }
                                        deviceList.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Below Marshmallow this reports true without asking. From Marshmallow on, only an enabled GPS
     * provider counts, and a missing LocationManager or an exception counts as off.
     */
    private boolean isGpsEnabled(final Context context) {
        boolean gpsEnabled = true;
        if (DeviceUtils.isMarshmallowOrLater()) {
            gpsEnabled = false;
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                try {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        gpsEnabled = true;
                    }
                } catch (final Exception ignored) {
                }
            }
        }
        return gpsEnabled;
    }

    /**
     * Each run either reports or reposts itself 500 ms later, so it keeps going until a result is
     * delivered or scanning stops.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!scanning.get()) { // cancellable
                return;
            }

            boolean valuefound = false;
            for (int i = 0; i < deviceList.getCount(); i++) {
                int sa = deviceList.getEntry(i).version;
                // Any entry whose version is 50 or less ends the poll at once, and the sort in
                // deliverResult then picks the lowest.
                if (sa <= 50.0f) {
                    String.format(Locale.US, "FOUND UNDER THRESHOLD: %d Address: %s", sa,
                            deviceList.getEntry(i).getAddress());
                    valuefound = true;
                } else {
                    String.format(Locale.US, "FOUND OVER THRESHOLD: %d Address: %s", sa,
                            deviceList.getEntry(i).getAddress());
                }
            }

            if (valuefound) {
                deliverResult();
            } else {
                attempts++;
                // Example: with pathlossThreshold 10 and maxAttempts 20, a list whose entries are
                // all above 50 is reported on the tenth poll, 4.5 s after the first. An empty list
                // yields null on the twentieth.
                if (attempts >= pathlossThreshold && deviceList.getCount() > 0) {
                    String.format(Locale.US, "FOUND peripherals OVER pathloss and connecting to the highest after %dms",
                            5000);
                    deliverResult();
                } else {
                    if (attempts >= maxAttempts) {
                        deviceList.clearItems();
                        deliverResult();
                    } else {
                        handler.postDelayed(this, 500);
                    }
                }
            }
        }

        public final void deliverResult() {
            if (callback != null) {
                if (deviceList != null && deviceList.getCount() > 0) {
                    Collections.sort(deviceList.items, new RssiComparator());
                    final DeviceDescriptor finalDevice = deviceList.getEntry(0);
                    // The winner is read before stopScanning, which empties deviceList; swapping
                    // these two lines would lose it.
                    stopScanning();
                    callback.onResult(finalDevice);
                } else {
                    stopScanning();
                    callback.onResult(null);
                }
            } else {
                stopScanning();
            }
        }
    };
}
