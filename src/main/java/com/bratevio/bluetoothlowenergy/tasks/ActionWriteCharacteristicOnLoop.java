/*
 * Splits a payload into packets that fit the negotiated MTU and writes them to one characteristic
 * in order. Subclasses supply the packet count and the content of each packet, and the
 * single-value path is disabled. Each write waits up to the timeout passed to writeCharacteristic.
 * A write timeout disconnects the device and ends with TIMED_OUT, and a missing characteristic
 * ends with getActionResultAfterCharacteristicNotFound.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.CharacteristicWriteTimeoutException;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.UUID;

/**
 * This action will execute a "while" loop to perform a batch write on a given characteristic
 */
public abstract class ActionWriteCharacteristicOnLoop extends ActionWriteCharacteristic {

    public abstract byte[] getPacket(int packetIndex, int packetSize);

    public abstract int getTotalAmountOfPackets(int packetSize);

    @Override
    public final int getTimeoutInMs() {
        return Integer.MAX_VALUE;
    }

    public ActionWriteCharacteristicOnLoop(ScannedDevice scannedDevice, UUID serviceUuid, UUID characteristicUuid) {
        super(scannedDevice, 4000, serviceUuid, characteristicUuid);
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        // MTU minus the 3-byte ATT write header gives the largest payload per write; e.g. an MTU
        // of 23 allows 20 bytes.
        int packetSize = device.gattCallback.mtu - 3;

        final int totalPackages = getTotalAmountOfPackets(packetSize);
        // The weights cancel in the progress formula, so each step equals packageIndex /
        // totalPackages * 100; with 4 packets this reports 0, 25, 50 and 75, then 100 after the
        // loop. With 0 packets the loop is skipped and only 100 is reported.
        final double weightPerPackage = getTotalWeight() / totalPackages;
        for (int packageIndex = 0; packageIndex < totalPackages; packageIndex++) {
            reportProgress((int) Math.floor(packageIndex * weightPerPackage / getTotalWeight() * 100));
            try {
                device.gattCallback.writeCharacteristic(serviceUuid, characteristicUuid, getPacket(packageIndex, packetSize), 10000);
            } catch (CharacteristicNotFoundException e) {
                handleCharacteristicNotFound(e);
                return getActionResultAfterCharacteristicNotFound();
            } catch (CharacteristicWriteTimeoutException e) {
                // Disconnects before returning, so the remaining packets are never sent on this
                // connection.
                device.disconnect();
                return BluetoothActionResult.TIMED_OUT;
            }
        }
        reportProgress(100);

        return BluetoothActionResult.COMPLETED;
    }

    @Override
    public final byte[] getValueToWrite() {
        return null;
    }
}
