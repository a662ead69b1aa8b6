/*
 * Action for the ENABLE_INDICATION state: it asks the Bluetooth service to turn on indications for
 * one fixed characteristic of the device's single GATT service. Any failure sends disconnect,
 * which returns the machine to IDLE. Success sends no event from here.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionEvent;

import java.util.List;
import java.util.UUID;

class EnableIndicationCallback implements StateAction {
    public final BleKeySession owner;

    public EnableIndicationCallback(final BleKeySession owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void execute(StatefulTask task) throws Exception {
        final ProfileRecord record = (ProfileRecord) task;
        final ConnectionEvent disconnect = ConnectionEvent.disconnect;

        owner.logger.info(String.format("CALLBACK RANDOM NONCE READ: %s", record.label));

        // Enable indication
        Optional<List<BluetoothGattService>> services = Optional.fromNullable(owner.bleService.getSupportedGattServices());
        BluetoothGattCharacteristic initChar;
        // A null service list becomes an absent Optional. Lists that are empty or hold more than
        // one service are handled the same way and lead to disconnect.
        if (services.isPresent() && services.get().size() == 1) {
            initChar = services.get().get(0).getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));

            // The service reports success as a boolean; false is handled like a missing service.
            if (!owner.bleService.enableCharacteristicIndication(initChar)) {
                owner.logger.warn("FAILED Indication for Characteristic");
                record.sendEvent(disconnect);
            } else {
                owner.logger.info("OK Indication for Characteristic");
            }
        } else {
            owner.logger.info("Indication for Gatt failed");
            record.sendEvent(disconnect);
        }
    }
}
