/*
 * Refreshes a characteristic from a descriptor when its subscription changes, then wakes a waiting
 * thread. onSubscriptionChanged updates the characteristic from the descriptor before it releases
 * the shared semaphore, so a thread that is blocked acquiring that semaphore sees the new
 * notification state when it resumes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.Objects;
import java.util.concurrent.Semaphore;

public final class DescriptorNotifyCallback implements BLEGattCallback.SubscriptionCallback {
    public final GeoBluetoothCharacteristic characteristic;
    public final BluetoothGattDescriptor descriptor;
    public final Semaphore semaphore;

    public DescriptorNotifyCallback(GeoBluetoothCharacteristic characteristic, BluetoothGattDescriptor descriptor, Semaphore semaphore) {
        this.characteristic = characteristic;
        this.descriptor = descriptor;
        this.semaphore = semaphore;
    }

    @Override
    public final void onSubscriptionChanged() {
        this.characteristic.updateFromDescriptor(this.descriptor);
        this.characteristic.getUUID().toString();
        Objects.toString(this.characteristic.notificationState);
        this.semaphore.release();
    }
}
