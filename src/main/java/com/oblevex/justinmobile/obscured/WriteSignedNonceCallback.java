/*
 * Action for the WRITE_SIGNED_RANDOM state: it encrypts the reader's nonce, held as hex in the
 * record's label, with the key's TAG_TWO value. It then writes the result, prefixed by one command
 * byte, to a fixed characteristic. A failed GATT lookup or write sends disconnect.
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

class WriteSignedNonceCallback implements StateAction {
    public final BleKeySession owner;
    public WriteSignedNonceCallback(BleKeySession owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void execute(StatefulTask task) throws Exception {
        ProfileRecord record = (ProfileRecord) task;

        final ConnectionEvent disconnect = ConnectionEvent.disconnect;
        owner.logger.info("CALLBACK RANDOM NONCE WRITTEN");

        BluetoothGattCharacteristic charNonce = null;
        KeyTag tagB = new KeyTag(KeyTag.TAG_TWO);

        Optional<List<BluetoothGattService>> services = Optional.fromNullable(owner.bleService.getSupportedGattServices());

        // Without exactly one service, the method sends disconnect and returns before the key is
        // read.
        if (services.isPresent() && services.get().size() == 1) {
            BluetoothGattService justinService = services.get().get(0);
            charNonce = justinService.getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));
        } else {
            record.sendEvent(disconnect);
            return;
        }

        TagValue keyTB = owner.mobileKey.getKeyTag(tagB);
        // If the key has no TAG_TWO value, nothing is written and no event is sent.
        if (keyTB != null) {
            byte[] realKey = keyTB.rawValue;
            // Sign the nonce received from the reader with the key
            byte[] signature = AesCipher.encryptAes(HexUtils.hexToBytes(record.label),
                    realKey,
                    AesCipher.defaultIv);
            byte cmd = HexUtils.hexToByte("04");
            // The payload is the byte 0x04 followed by the signature, one byte longer than the
            // signature.
            byte[] toSend = ByteUtils.prepend(cmd, signature);

            charNonce.setValue(toSend);

            // A successful write sends no event; the move to PROCESS_OK waits for a
            // writeRandomSignedAck event.
            if (!owner.bleService.writeCharacteristic(charNonce)) {
                record.sendEvent(disconnect);
            }
            owner.logger.info("CALLBACK RANDOM NONCE WRITTEN END");
        }
    }

}
