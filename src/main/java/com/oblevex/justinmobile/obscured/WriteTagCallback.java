/*
 * Action for the WRITE_IDD_AND_AT state: it writes the byte 0x02 followed by the key's TAG_ONE raw
 * value. The target is the same characteristic the signed-nonce step uses.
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

class WriteTagCallback implements StateAction {
    public final BleKeySession owner;

    public WriteTagCallback(BleKeySession owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void execute(StatefulTask task) throws Exception {
        ProfileRecord record = (ProfileRecord) task;

        final ConnectionEvent disconnect = ConnectionEvent.disconnect;

        Optional<List<BluetoothGattService>> services = Optional.fromNullable(owner.bleService.getSupportedGattServices());

        KeyTag tagA = new KeyTag(KeyTag.TAG_ONE);
        TagValue ka = owner.mobileKey.getKeyTag(tagA);

        // All of these must hold: exactly one GATT service and a TAG_ONE value on the key.
        // Otherwise disconnect is sent and nothing is written.
        if (services.isPresent() && services.get().size() == 1 && ka != null) {
            BluetoothGattService justinService = services.get().get(0);
            BluetoothGattCharacteristic c = justinService.getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));

            byte[] idd = ka.rawValue;
            byte cmd = HexUtils.hexToByte("02");
            // The payload is one byte longer than the tag value, with 0x02 first.
            byte[] toSend = ByteUtils.prepend(cmd, idd);

            c.setValue(toSend);

            // A refused write sends disconnect. An accepted one only logs, and the move to
            // WRITE_SIGNED_RANDOM waits for a writeIddAndAtAck event.
            if (!owner.bleService.writeCharacteristic(c)) {
                record.sendEvent(disconnect);
            }
            owner.logger.info("CALLBACK " + record.getState().name() + " END");
        } else {
            record.sendEvent(disconnect);
        }

    }
}
