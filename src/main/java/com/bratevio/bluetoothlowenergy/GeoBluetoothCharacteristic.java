/*
 * Wraps one discovered BluetoothGattCharacteristic together with its subscription state and, once
 * seen, its configuration descriptor. BLEGattCallback creates one per characteristic during
 * discovery and updates notificationState when descriptors are read or written.
 * updateFromDescriptor derives the same state from a descriptor passed in directly.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;
import java.util.UUID;

public final class GeoBluetoothCharacteristic {
    /**
     * Same UUID as BLEGattCallback.CLIENT_CONFIG_UUID.
     */
    public static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_DECLARATION_UUID = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Stays NOT_AVAILABLE until a configuration descriptor has been processed.
     */
    public BLEGattCallback.SubscriptionState notificationState = BLEGattCallback.SubscriptionState.NOT_AVAILABLE;
    public BluetoothGattDescriptor notificationDescriptor = null;

    public GeoBluetoothCharacteristic(BluetoothGattCharacteristic characteristic){
        this.characteristic = characteristic;
        int permissions = characteristic.getPermissions();
    }

    /**
     * For the configuration descriptor, keeps the descriptor and sets NOT_SUBSCRIBED for a null
     * value or the notify or indicate state for an exact match. Any other value leaves the
     * previous state in place.
     */
    public final void updateFromDescriptor(BluetoothGattDescriptor descriptor){
        if(descriptor.getUuid().equals(CHARACTERISTIC_DECLARATION_UUID)) {
            byte[] value = descriptor.getValue();
            byte b = (value != null && value.length > 0) ? value[0] : 0;
        }
        else if(descriptor.getUuid().equals(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID))
        {
            notificationDescriptor = descriptor;
            if(descriptor.getValue() == null) {
                notificationState = BLEGattCallback.SubscriptionState.NOT_SUBSCRIBED;
            }
            else {
                if(Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
                    notificationState = BLEGattCallback.SubscriptionState.SUBSCRIBED_TO_NOTIFY;
                else if(Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE))
                    notificationState = BLEGattCallback.SubscriptionState.SUBSCRIBED_TO_INDICATE;
            }
        } else {
            new StringBuilder("UNKNOWN DESCRIPTOR UUID ").append(descriptor.getUuid().toString());
        }
    }

    public UUID getUUID() {
        return characteristic.getUuid();
    }
}
