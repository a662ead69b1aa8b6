/*
 * Abstract action that writes one value, supplied by a subclass through getValueToWrite, to a
 * single characteristic via the device's GATT callback. bluetoothCall reports 50% before the write
 * and 100% after it. A null value skips the write and still returns COMPLETED. A missing
 * characteristic notifies the optional listener and fails the action, while a write timeout is
 * only printed. The weight helpers set the denominator that subclasses use for progress.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.CharacteristicWriteTimeoutException;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class ActionWriteCharacteristic extends BluetoothAction {

    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    /**
     * Refreshed from getValueToWrite at the start of every bluetoothCall.
     */
    public byte[] valueToWrite;
    /**
     * Optional; invoked by handleCharacteristicNotFound when the target characteristic does not
     * exist.
     */
    public OnCharacteristicNotFoundErrorListener notFoundListener;

    public abstract byte[] getValueToWrite();

    public interface OnCharacteristicNotFoundErrorListener {
        void OnCharacteristicNotFound();
    }

    public ActionWriteCharacteristic(ScannedDevice scannedDevice,
                                     UUID serviceUuid,
                                     UUID characteristicUuid) {
        // Single-write actions carry an action weight of 40.
        super(scannedDevice, 40);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public ActionWriteCharacteristic(ScannedDevice scannedDevice,
                                     float totalCMDWeight,
                                     UUID serviceUuid,
                                     UUID characteristicUuid) {
        // Uses an action weight of 4000, as ActionWriteCharacteristicOnLoop does through this
        // constructor.
        super(scannedDevice, 4000);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    /**
     * Shared by the subclasses so that a missing characteristic is reported the same way before
     * they return their result.
     */
    public final void handleCharacteristicNotFound(CharacteristicNotFoundException e) {
        if (notFoundListener != null)
            notFoundListener.OnCharacteristicNotFound();
        e.getMessage();
        e.printStackTrace();
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {

        valueToWrite = getValueToWrite();

        // When no value is supplied, nothing is written and no progress is reported, yet the
        // action still completes.
        if (valueToWrite != null) {
            reportProgress(50);

            try {
                try {
                    device.gattCallback.writeCharacteristic(serviceUuid, characteristicUuid, valueToWrite, null);
                } catch (CharacteristicWriteTimeoutException e) {
                    e.printStackTrace();
                }
            } catch (CharacteristicNotFoundException e) {
                handleCharacteristicNotFound(e);
                return BluetoothActionResult.FAILED;
            }

            reportProgress(100);

        }
        return BluetoothActionResult.COMPLETED;
    }

    /**
     * Subclasses return this after a missing characteristic; it can be overridden to choose a
     * different result.
     */
    public BluetoothActionResult getActionResultAfterCharacteristicNotFound() {
        return BluetoothActionResult.FAILED;
    }

    public double getTotalCMDWeight() {
        return getWeightAfterCMD();
    }

    /**
     * Progress weight credited after each command's response;
     * ActionWriteCharacteristicWithNotifyResponse adds it per notification.
     */
    public double getWeightAfterCMD() {
        return 30;
    }

    /**
     * With the defaults, this is 30 + 126 = 156, the denominator for progress percentages in the
     * subclasses.
     */
    public final double getTotalWeight() {
        return getTotalCMDWeight() + 126;
    }

    @Override
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        // Starts from an empty map, so the result holds the single write target; subclasses extend
        // the map this returns.
        HashMap<UUID, List<UUID>> out = new HashMap<>();

        final List<UUID> characteristicsUUIDs =
                out.containsKey(serviceUuid) ? out.get(serviceUuid) : new ArrayList<UUID>();

        if (!characteristicsUUIDs.contains(characteristicUuid))
            characteristicsUUIDs.add(characteristicUuid);

        out.put(serviceUuid, characteristicsUUIDs);

        return out;
    }
}
