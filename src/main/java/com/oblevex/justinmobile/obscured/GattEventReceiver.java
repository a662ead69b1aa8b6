/*
 * Broadcast receiver with two modes, fixed by the constructor used. With a BaseBleSession owner it
 * passes each intent to the owner's onIntent; with a BleKeySession it runs the key exchange
 * itself. In key mode it moves the static BleKeySession.profile record along with events: a
 * written descriptor leads to writeIddAndAt, and a "03" reply stores its payload as label. A "05"
 * reply is then rebuilt into a TlvResponse.
 */
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionEvent;
import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionState;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;

/**
 * Forwards every broadcast that matches the registered filter to onIntent of its owner; for a
 * key session it carries the GATT events of the key exchange itself.
 */
class GattEventReceiver extends BroadcastReceiver {

    public final BaseBleSession owner;
    public final BleKeySession keySession;

    public GattEventReceiver(BaseBleSession owner) {
        this.owner = owner;
        this.keySession = null;
    }

    public GattEventReceiver(BleKeySession owner) {
        super();
        this.owner = null;
        this.keySession = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.owner != null) {
            this.owner.onIntent(intent);
            return;
        }
        onKeySessionIntent(intent);
    }

    private void onKeySessionIntent(Intent intent) {
        // Every broadcast that arrives while the key session is not running produces a 407 error,
        // reported without a disconnect.
        if (!keySession.state.isRunning()) {
            keySession.callback.onError(new JustinException(407), false);
            return;
        }

        final String action = intent.getAction();
        if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
            keySession.state.setConnected(true);
        } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
            keySession.logger.info("Justin has disconnected");
            keySession.state.setConnected(false);
            keySession.enabled = false;
            BleKeySession.failAndReset(keySession);
        } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
            keySession.logger.info("Indication accepted from Justin");
            BleKeySession.profile.sendEvent(ConnectionEvent.writeIddAndAt);
        } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
            String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");

            keySession.logger.info("Data received on java level");

            if (BleKeySession.profile.getState() == ConnectionState.WRITE_IDD_AND_AT) {
                // Check for correct length and response code 0x03
                if (data.length() == (4 * 8) + 2 && (data.substring(0, 2).compareTo("03") == 0)) {
                    BleKeySession.profile.label = data.substring(2);
                    BleKeySession.profile.sendEvent(ConnectionEvent.writeIddAndAtAck);
                } else {
                    BleKeySession.profile.sendEvent(ConnectionEvent.unexpectedResponse);
                }
            } else if (BleKeySession.profile.getState() == ConnectionState.WRITE_SIGNED_RANDOM) {
                // Taken and cleared, so the stored value serves a single reply.
                String timestamp = BleKeySession.profile.label;
                BleKeySession.profile.label = null;

                Byte statusCode;
                byte[] bytes = null;

                // Replies shorter than 4 characters, or without the "05" code, are dropped with no
                // event and leave the state unchanged.
                if (data.length() < 4 || (data.substring(0, 2).compareTo("05") != 0)) {
                    // invalid response
                    return;
                } else {
                    // obtain status code from response
                    String w = data.substring(2, 4);
                    // The status is the byte after the code, so "0500" gives 0x00; a non-hex pair
                    // drops the reply.
                    statusCode = HexUtils.isHex(w)?HexUtils.hexToByte(w):null;
                    if (statusCode == null) {
                        // invalid response
                        return;
                    }
                }
                try {
                    // With TLV data after the status, a tag-1 record of 16 bytes is re-encoded
                    // together with a tag-2 record built from the first 26 hex characters (13
                    // bytes) of the stored label.
                    if (data.length() >= 6) {
                        // Decode the TLV records that follow the status code
                        ArrayList<TlvRecord> list = (ArrayList<TlvRecord>) new TlvCodec().decodeTlvs(HexUtils.hexToBytes(data.substring(4)), 0);
                        ArrayList<TlvRecord> bytesList = new ArrayList<>();
                        for (TlvRecord record : list) {
                            if (record.tagNumber == 1L && timestamp.length() >= 26 && record.value.length == 16) {
                                TlvRecord timestampTag = new TlvRecord(2L, HexUtils.hexToBytes(timestamp.substring(0, 26)));
                                bytesList.add(record);
                                bytesList.add(timestampTag);
                                bytes = new TlvCodec().encodeTlvs(bytesList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A decoding failure is logged and leaves bytes null, so the reply falls back
                    // to the status byte alone.
                    keySession.logger.error("UNPARSEABLE RESPONSE - ERR: %s", e.getLocalizedMessage());
                }

                if (bytes == null) {
                    // Only the status code
                    bytes = new byte[] {statusCode};
                } else {
                    // Status code followed by the encoded records
                    bytes = ByteUtils.prepend(statusCode, bytes);
                }

                // writeRandomSignedAck is sent on both paths, including when the TLV part could
                // not be decoded.
                BleKeySession.profile.response = new TlvResponse(bytes);
                BleKeySession.profile.sendEvent(ConnectionEvent.writeRandomSignedAck);

            } // End if Signed Random State
        } else if ("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)) {
            //Write has been a success
            keySession.logger.info("Data with success, disconnecting!");
            // A finished write only clears enabled and sends no event.
            keySession.enabled = false;
        }
    }
}
