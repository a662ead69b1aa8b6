/*
 * Subscribes to notifications on the device's discovered characteristics, one characteristic at a
 * time, and reports progress as it goes. For each characteristic that passes the optional
 * service/characteristic filter, it first reads every descriptor synchronously. If the
 * characteristic supports notifications, it then registers a DescriptorNotifyCallback that shares
 * a semaphore with this thread, writes the enable value to the client configuration descriptor,
 * and blocks until the callback releases the semaphore or the wait runs out. The wait's result is
 * not checked, so a missing acknowledgement only delays the loop, and the action always returns
 * COMPLETED.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.bratevio.bluetoothlowenergy.BLEGattCallback;
import com.bratevio.bluetoothlowenergy.GeoBluetoothCharacteristic;
import com.bratevio.bluetoothlowenergy.DescriptorNotifyCallback;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Iterates through all the {@link GeoBluetoothCharacteristic} of a {@link ScannedDevice} and
 * subscribes to them one by one.
 * After each notification descriptor write, the action waits a limited time for it to be
 * acknowledged before going on with the next characteristic.
 */
public final class ActionSubscribeToCharacteristics extends BluetoothAction {

    /**
     * Passed to tryAcquire together with ScannedDevice.millisUnit, so this value is counted in
     * that unit.
     */
    private static final long TIMEOUT_VALUE = 1500;
    private static final TimeUnit TIMEOUT_TIMEUNIT = TimeUnit.SECONDS;
    /**
     * Maps service UUIDs to the characteristic UUIDs to subscribe to; null means every discovered
     * characteristic is subscribed.
     */
    public final HashMap<UUID, List<UUID>> subscribedCharacteristics;

    /**
     * Used both as the action weight given to the base class and as the total that the
     * per-characteristic progress chunks are carved from.
     */
    private static final float DEFAULT_WEIGHT = 20F;
    /**
     * Reset to 0 at the start of each bluetoothCall, then grows by rounded chunks and is clamped
     * to at most 1.
     */
    public int progress;

    /**
     * With no filter, bluetoothCall subscribes to every characteristic in
     * gattCallback.discoveredServices.
     */
    public ActionSubscribeToCharacteristics(ScannedDevice device) {
        super(device, DEFAULT_WEIGHT);
        subscribedCharacteristics = null;
    }

    /**
     * Restricts the subscription to the single characteristicUUID under serviceUUID.
     */
    public ActionSubscribeToCharacteristics(ScannedDevice device,
                                            final UUID serviceUUID,
                                            final UUID characteristicUUID) {
        super(device, DEFAULT_WEIGHT);

        subscribedCharacteristics = new HashMap<>();
        ArrayList<UUID> characteristicUUIDs = new ArrayList<>();
        characteristicUUIDs.add(characteristicUUID);
        subscribedCharacteristics.put(serviceUUID, characteristicUUIDs);
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        // Despite its name, this holds the number of discovered services, not characteristics; it
        // is one divisor of the progress chunk.
        int totalCharacteristics = device.gattCallback.discoveredServices.size();
        progress = 0;
        for (final Map.Entry<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> geoServiceEntry : device.gattCallback.discoveredServices.entrySet()) {
            final UUID serviceUUID = geoServiceEntry.getKey();
            final HashMap<UUID, GeoBluetoothCharacteristic> characteristics = geoServiceEntry.getValue();
            final int currentTotalCharacteristics = characteristics.size();
            for (Map.Entry<UUID, GeoBluetoothCharacteristic> characteristicEntry : characteristics.entrySet()) {
                final UUID characteristicUUID = characteristicEntry.getKey();
                // A characteristic is processed when no filter is set, or when its service is in
                // the filter and its UUID is in that service's list.
                boolean expectedChar = this.subscribedCharacteristics == null ||
                        (this.subscribedCharacteristics.containsKey(serviceUUID) && this.subscribedCharacteristics.get(serviceUUID).contains(characteristicUUID));
                if (expectedChar) {
                    final GeoBluetoothCharacteristic geoCharacteristic = characteristicEntry.getValue();
                    //read each descriptor prior to continuing
                    List<BluetoothGattDescriptor> descriptors = geoCharacteristic.characteristic.getDescriptors();
                    // Each read is synchronous, so all descriptors are read before notifications
                    // are enabled.
                    for (BluetoothGattDescriptor descriptor : descriptors)
                        device.readDescriptorSync(serviceUUID, geoCharacteristic, descriptor);

                    //enable notifications
                    Semaphore semaphore = new Semaphore(0);
                    BluetoothGattDescriptor notificationDescriptor = geoCharacteristic.notificationDescriptor;
                    // Characteristics marked NOT_AVAILABLE, or with no notification descriptor,
                    // are skipped without waiting; they still count toward progress.
                    if (geoCharacteristic.notificationState != BLEGattCallback.SubscriptionState.NOT_AVAILABLE
                            && notificationDescriptor != null) {
                        // The callback holds the semaphore so the descriptor-write acknowledgement
                        // can wake this thread; it must be registered before the write is issued
                        // so an early acknowledgement is not missed.
                        device.gattCallback.registerSubscriptionCallback(serviceUUID, geoCharacteristic.getUUID(),
                                new DescriptorNotifyCallback(geoCharacteristic, notificationDescriptor, semaphore));
                        BLEGattCallback gattCallback = device.gattCallback;
                        UUID characteristicServiceUUID = geoCharacteristic.characteristic.getService().getUuid();
                        UUID geoCharacteristicUUID = geoCharacteristic.getUUID();
                        byte[] notificationValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                        // The characteristic is looked up again under the UUID of its own GATT
                        // service; if either lookup fails, nothing is written and the wait below
                        // runs to its full timeout.
                        if (gattCallback.discoveredServices.containsKey(characteristicServiceUUID)) {
                            HashMap<UUID, GeoBluetoothCharacteristic> characteristicsOfService =
                                    gattCallback.discoveredServices.get(characteristicServiceUUID);
                            if (characteristicsOfService != null && characteristicsOfService.containsKey(geoCharacteristicUUID)) {
                                BluetoothGattCharacteristic gattCharacteristic =
                                        characteristicsOfService.get(geoCharacteristicUUID).characteristic;
                                // The enable flag is computed by comparing against
                                // DISABLE_NOTIFICATION_VALUE; with ENABLE_NOTIFICATION_VALUE it
                                // evaluates to true.
                                gattCallback.gatt.setCharacteristicNotification(gattCharacteristic,
                                        !Arrays.equals(notificationValue, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE));
                                BluetoothGattDescriptor descriptor =
                                        gattCharacteristic.getDescriptor(BLEGattCallback.CLIENT_CONFIG_UUID);
                                descriptor.setValue(notificationValue);
                                gattCallback.gatt.writeDescriptor(descriptor);
                            }
                        }
                        // wait for the descriptor write to be acknowledged
                        try {
                            // Blocks until the callback releases a permit or the timeout elapses;
                            // the boolean result is ignored either way.
                            semaphore.tryAcquire(TIMEOUT_VALUE, ScannedDevice.millisUnit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                // The chunk is weight / (characteristics in this service) / (number of services);
                // e.g. with 2 services and 5 characteristics here, 20 / 5 / 2 = 2.0.
                float chunkWeight = (DEFAULT_WEIGHT /
                        ((float) currentTotalCharacteristics)) /
                        ((float) totalCharacteristics);
                progress += Math.round(chunkWeight);
                // Continuing the example, the rounded 2 is clamped to 1 here.
                if (progress > 1) progress = 1;

                // Converts to a percentage of DEFAULT_WEIGHT; a progress of 1 gives round(1 / 20 *
                // 100) = 5.
                reportProgress(Math.round(progress / DEFAULT_WEIGHT * 100f));
            }
        }
        return BluetoothActionResult.COMPLETED;
    }

}
