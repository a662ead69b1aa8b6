/*
 * Completes a synchronous descriptor read for ScannedDevice.readDescriptorSync, which registers an
 * instance and waits up to 1.5 s on the semaphore. The characteristic is updated from the
 * descriptor before the release, so the woken reader finds the value already in place.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.concurrent.Semaphore;

public final class DescriptorReadCallback implements BLEGattCallback.SubscriptionCallback {
    public final GeoBluetoothCharacteristic characteristic;
    public final BluetoothGattDescriptor descriptor;
    public final Semaphore semaphore;

    public DescriptorReadCallback(GeoBluetoothCharacteristic characteristic, BluetoothGattDescriptor descriptor, Semaphore semaphore) {
        this.characteristic = characteristic;
        this.descriptor = descriptor;
        this.semaphore = semaphore;
    }

    @Override
    public final void onSubscriptionChanged() {
        this.characteristic.updateFromDescriptor(this.descriptor);
        semaphore.release();
    }
}
