/*
 * Wraps a platform GATT characteristic together with its service and characteristic UUIDs and two
 * 250-byte buffers used for double buffering. Data is written into writeBuffer with write; flip
 * then swaps the buffers, so the written bytes become readable in readBuffer and an emptied buffer
 * takes writes. Equality and hashing use only the two UUIDs, so wrappers can serve as map keys
 * regardless of the underlying characteristic object.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;
import java.util.UUID;

final class GattCharacteristicWrapper {

    public BluetoothGattCharacteristic characteristic;
    public UUID serviceUuid;
    public UUID characteristicUuid;
    /**
     * Upper bound on bytes per buffer; it matches the 250-byte arrays created in the constructor.
     */
    public int maxLength;

    public byte[] readBuffer;
    public byte[] writeBuffer;
    public int readLength;
    public int writeLength;

    static {
        SdkInit.init();
    }

    public final UUID getUuid() {
        return characteristic.getUuid();
    }

    /**
     * The written data becomes readable and the old read buffer is reused for writing. For
     * example, with writeLength 12, readLength becomes 12, the buffers swap, and the first 12
     * bytes of the new write buffer are zeroed.
     */
    public final void flip() {
        readLength = writeLength;
        byte[] currentReadBuffer = readBuffer;
        readBuffer = writeBuffer;
        writeBuffer = currentReadBuffer;
        Arrays.fill(writeBuffer, 0, readLength, (byte) 0);
        writeLength = 0;
    }

    /**
     * Copies bytesToWrite to offset and clamps both the copy and writeLength at maxLength. For
     * example, with maxLength 250, offset 240 and 20 bytes, newLength is 260, so writeLength
     * becomes 250 and only 10 bytes are copied.
     */
    public final void write(byte[] bytesToWrite, int offset) {
        int newLength = offset + bytesToWrite.length;
        int maxLengthCopy = maxLength;
        if (newLength > maxLengthCopy) {
            writeLength = maxLengthCopy;
        } else {
            // Below the cap, the length grows by the number of bytes written, not to offset plus
            // length.
            int writeBufferLength = writeLength;
            writeBufferLength += bytesToWrite.length;
            writeLength = writeBufferLength;
        }
        System.arraycopy(bytesToWrite, 0, writeBuffer, offset, Math.min(bytesToWrite.length, maxLengthCopy - offset));
    }

    public final String toString() {
        return ("" + new StringBuilder("Bluetooth Characteristic with UUID ").append(characteristic.getUuid()).append(" and ").append(maxLength).append(" Bytes").toString());
    }

    /**
     * Creates both buffers empty and builds the platform characteristic with properties and
     * permissions matching bleAccess. It throws CharacteristicInitException when no access is set
     * or the platform constructor fails.
     */
    public GattCharacteristicWrapper(UUID serviceUUID, UUID characteristicUUID, BleAccess bleAccess) throws CharacteristicInitException {
        serviceUuid = serviceUUID;
        maxLength = 250;
        characteristicUuid = characteristicUUID;
        readBuffer = new byte[250];
        writeBuffer = new byte[250];
        readLength = 0;
        writeLength = 0;

        int properties = -1;
        int permissions = -1;

        // RW combines the read and write flags; RO and WO set only one pair. Any other value
        // throws before any characteristic is created.
        switch (bleAccess) {
            case RW:
                properties = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
                permissions = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
                break;
            case RO:
                properties = BluetoothGattCharacteristic.PROPERTY_READ;
                permissions = BluetoothGattCharacteristic.PERMISSION_READ;
                break;
            case WO:
                properties = BluetoothGattCharacteristic.PROPERTY_WRITE;
                permissions = BluetoothGattCharacteristic.PERMISSION_WRITE;
                break;
            case BleAccessNotSet:
                throw new CharacteristicInitException("Error during BluetoothCharacteristic init, set Access condition.");
            default:
                throw new CharacteristicInitException("Error during BluetoothCharacteristic init");
        }

        try {
            characteristic = new BluetoothGattCharacteristic(this.characteristicUuid, properties, permissions);
        } catch (Exception e) {
            throw new CharacteristicInitException("Error during BluetoothCharacteristic init", e);
        }


    }

    /**
     * Two wrappers are equal when both their service UUIDs and their characteristic UUIDs are
     * equal, whatever their buffers or characteristic objects hold.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof GattCharacteristicWrapper)) {
            return false;
        } else if (other == this) {
            return true;
        } else {
            GattCharacteristicWrapper otherWrapper = (GattCharacteristicWrapper)other;
            if (!otherWrapper.serviceUuid.equals(this.serviceUuid)) {
                return false;
            } else {
                return !otherWrapper.characteristicUuid.equals(characteristicUuid) ? false : true;
            }
        }
    }

    public final int hashCode() {
        int serviceHash = this.serviceUuid != null ? this.serviceUuid.hashCode() : 0;
        int characteristicHash = characteristicUuid != null ? characteristicUuid.hashCode() : 0;
        // Combines the two UUID hashes with the multiplier 181, treating a null UUID as 0, so it
        // agrees with equals.
        return (serviceHash + 181) * 181 + characteristicHash;
    }
}
