/*
 * Reads characteristic values one at a time from the services found on a connected device.
 * bluetoothCall walks gattCallback.discoveredServices. For each wanted characteristic it first
 * reads every descriptor through ScannedDevice.readDescriptorSync. It then places a
 * SemaphoreHolder in gattCallback.pendingSemaphores under the service and characteristic UUIDs and
 * issues readCharacteristic. It waits up to 1.5 s, removes the holder and passes the value to
 * characteristicReadListener. Each read completes or times out before the next one starts.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.bratevio.bluetoothlowenergy.GeoBluetoothCharacteristic;
import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.SemaphoreHolder;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ActionReadCharacteristics extends BluetoothAction {
    /**
     * Maps service UUID to wanted characteristic UUIDs; null means every discovered characteristic
     * is read.
     */
    public final HashMap<UUID, List<UUID>> requiredCharacteristics;
    /**
     * Optional listener; it receives each value after that read completes or times out.
     */
    public OnCharacteristicReadListener characteristicReadListener;

    /**
     * Progress accumulator, capped at 1 inside bluetoothCall.
     */
    public int readCount;
    private static final TimeUnit secondsUnit = TimeUnit.SECONDS;

    public ActionReadCharacteristics(ScannedDevice scannedDevice, HashMap<UUID, List<UUID>> requiredCharacteristics) {
        super(scannedDevice, 40f);
        this.requiredCharacteristics = requiredCharacteristics;
    }

    /**
     * Builds a map that asks for one characteristic of one service.
     */
    public ActionReadCharacteristics(ScannedDevice scannedDevice, UUID serviceUUID, UUID characteristicUUID) {
        super(scannedDevice, 40f);
        this.requiredCharacteristics = new HashMap<>();
        List<UUID> characteristicsUUID = new ArrayList<>();
        characteristicsUUID.add(characteristicUUID);
        this.requiredCharacteristics.put(serviceUUID, characteristicsUUID);
    }


    /**
     * Needs device.gattCallback to be set, otherwise the first line throws NullPointerException.
     */
    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        // Holds the number of discovered services, not characteristics, and is used as a divisor
        // in the progress step.
        int numCharacteristics = this.device.gattCallback.discoveredServices.size();

        this.readCount = 0;
        for (Map.Entry<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> element : this.device.gattCallback.discoveredServices.entrySet()) {
            UUID serviceUUID = element.getKey();
            HashMap<UUID, GeoBluetoothCharacteristic> characteristicsForServiceUUID = element.getValue();

            float serviceCharacteristics = (float) characteristicsForServiceUUID.size();

            for (Map.Entry<UUID, GeoBluetoothCharacteristic> mappedElement : characteristicsForServiceUUID.entrySet()) {
                UUID characteristicUUID = mappedElement.getKey();
                GeoBluetoothCharacteristic characteristic = mappedElement.getValue();

                //If this is not a wanted characteristic, continue.
                boolean characteristicShouldBeRead = (this.requiredCharacteristics == null) ||
                        (this.requiredCharacteristics.containsKey(serviceUUID) && this.requiredCharacteristics.get(serviceUUID).contains(characteristicUUID));

                // A characteristic is skipped when its service is missing from
                // requiredCharacteristics or its UUID is not listed there; progress still advances
                // for it.
                if (characteristicShouldBeRead) {

                    // Each descriptor read blocks for up to 1.5 s, so three unanswered descriptors
                    // add 4.5 s before the characteristic's own read.
                    for (BluetoothGattDescriptor descriptor : characteristic.characteristic.getDescriptors()) {
                        this.device.readDescriptorSync(serviceUUID, characteristic, descriptor);
                    }

                    final Semaphore semaphore = new Semaphore(0);
                    final SemaphoreHolder resultHolder = new SemaphoreHolder(semaphore);

                    // Register the read callback for this characteristic
                    HashMap<UUID, Object> serviceCallbacks;
                    // The holder is registered before readCharacteristic is issued, so it is in
                    // place when the reply comes. A service map created here is reused by later
                    // characteristics of the same service.
                    if (this.device.gattCallback.pendingSemaphores.containsKey(serviceUUID)) {
                        serviceCallbacks = this.device.gattCallback.pendingSemaphores.get(serviceUUID);
                    } else {
                        serviceCallbacks = new HashMap<>();
                        this.device.gattCallback.pendingSemaphores.put(serviceUUID, serviceCallbacks);
                    }
                    serviceCallbacks.put(characteristic.getUUID(), resultHolder);

                    if (this.device.gattCallback.discoveredServices.containsKey(serviceUUID)) {
                        final HashMap<UUID, GeoBluetoothCharacteristic> characteristicsMap = this.device.gattCallback.discoveredServices.get(serviceUUID);
                        if (characteristicsMap != null) {
                            if (characteristicsMap.containsKey(characteristic.getUUID())) {
                                final BluetoothGattCharacteristic bleChar = characteristicsMap.get(characteristic.getUUID()).characteristic;

                                // Without a gatt no read is sent, and the wait below runs its full
                                // 1.5 s.
                                if (this.device.gattCallback.gatt != null) {
                                    this.device.gattCallback.gatt.readCharacteristic(bleChar);
                                }
                            }
                        }
                    }

                    try {
                        // The acquire result is ignored, so the value passed on below is whatever
                        // the characteristic holds after the wait.
                        semaphore.tryAcquire(1500L, ScannedDevice.millisUnit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ScannedDevice device = this.device;
                    UUID characteristicUUID1 = characteristic.getUUID();

                    // The holder is removed whether the read answered or timed out, and the
                    // service map stays for reuse.
                    if (device.gattCallback.pendingSemaphores.containsKey(serviceUUID)) {
                        HashMap<UUID, Object> callbacks = device.gattCallback.pendingSemaphores.get(serviceUUID);
                        if (callbacks.containsKey(characteristicUUID1)) {
                            callbacks.remove(characteristicUUID1);
                        }
                    }

                    characteristicUUID.toString();
                    HexManager.byteArrayToString(characteristic.characteristic.getValue());
                    if (this.characteristicReadListener != null) {
                        this.characteristicReadListener.onCharacteristicRead(serviceUUID, characteristic.getUUID(), characteristic.characteristic.getValue());
                    }
                }

                // With 2 services of 4 characteristics each, the step is 40/4/2 = 5: readCount
                // becomes 5, is capped at 1, and the reported progress is round(1/40*100) = 3.
                // With 5 services of 20 characteristics each, the step is 0.4, which rounds to 0,
                // so progress stays 0.
                float progressIncrement = (40f / serviceCharacteristics) / numCharacteristics;
                this.readCount += Math.round(progressIncrement);
                if (this.readCount > 1) this.readCount = 1;
                this.reportProgress(Math.round(((float) this.readCount / 40f) * 100F));
            }
        }

        return BluetoothActionResult.COMPLETED;
    }

    /**
     * Returns a new copy of requiredCharacteristics with duplicate characteristic UUIDs removed
     * within each service, so {S: [A, A, B]} becomes {S: [A, B]}; a null field gives an empty map.
     */
    @Override
    public final HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        HashMap<UUID, List<UUID>> requiredCharacteristics = new HashMap<>();
        if (this.requiredCharacteristics == null) return requiredCharacteristics;

        for (UUID serviceUUID : this.requiredCharacteristics.keySet()) {
            List<UUID> characteristics = new ArrayList<>();

            if (requiredCharacteristics.containsKey(serviceUUID))
                characteristics = requiredCharacteristics.get(serviceUUID);

            for (UUID characteristicUUID : this.requiredCharacteristics.get(serviceUUID)) {
                if (!characteristics.contains(characteristicUUID)) {
                    characteristics.add(characteristicUUID);
                }
            }

            requiredCharacteristics.put(serviceUUID, characteristics);
        }

        return requiredCharacteristics;
    }

    /**
     * Receives the service UUID, the characteristic UUID and the raw value; after a timeout the
     * value is whatever the characteristic last held.
     */
    public static interface OnCharacteristicReadListener {
        void onCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] value);
    }
}
