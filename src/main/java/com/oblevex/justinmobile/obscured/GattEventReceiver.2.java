package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblevex.justinmobile.obscured.KeyProtocol.ConnectionEvent;
import com.oblevex.justinmobile.obscured.KeyProtocol.ConnectionState;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;

class GattEventReceiver extends BroadcastReceiver
{
    public final BleKeySession owner;

    public GattEventReceiver(BleKeySession owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!owner.state.isRunning()) {
            owner.callback.onError(new JustinException(407), false);
            return;
        }

        final String action = intent.getAction();
        if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
            owner.state.setConnected(true);
        } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
            owner.logger.info("Justin has disconnected");
            owner.state.setConnected(false);
            owner.enabled = false;
            BleKeySession.failAndReset(owner);
        } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
            owner.logger.info("Indication accepted from Justin");
            BleKeySession.profile.sendEvent(ConnectionEvent.writeIddAndAt);
        } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
            String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");

            owner.logger.info("Data received on java level");

            if (BleKeySession.profile.getState() == ConnectionState.WRITE_IDD_AND_AT) {
                // Check for correct length and response code 0x03
                if (data.length() == (4 * 8) + 2 && (data.substring(0, 2).compareTo("03") == 0)) {
                    BleKeySession.profile.label = data.substring(2);
                    BleKeySession.profile.sendEvent(ConnectionEvent.writeIddAndAtAck);
                } else {
                    BleKeySession.profile.sendEvent(ConnectionEvent.unexpectedResponse);
                }
            } else if (BleKeySession.profile.getState() == ConnectionState.WRITE_SIGNED_RANDOM) {
                String timestamp = BleKeySession.profile.label;
                BleKeySession.profile.label = null;

                Byte statusCode;
                byte[] bytes = null;

                if (data.length() < 4 || (data.substring(0, 2).compareTo("05") != 0)) {
                    // invalid response
                    return;
                } else {
                    // obtain status code from response
                    String w = data.substring(2, 4);
                    statusCode = HexUtils2.isHex(w)?HexUtils2.hexToByte(w):null;
                    if (statusCode == null) {
                        // invalid response
                        return;
                    }
                }
                try {
                    if (data.length() >= 6) {
                        // Decode the TLV records that follow the status code
                        ArrayList<TlvRecord> list = (ArrayList<TlvRecord>) new TlvCodec().decodeTlvs(HexUtils2.hexToBytes(data.substring(4)), 0);
                        ArrayList<TlvRecord> bytesList = new ArrayList<>();
                        for (TlvRecord record : list) {
                            if (record.tagNumber == 1L && timestamp.length() >= 26 && record.value.length == 16) {
                                TlvRecord timestampTag = new TlvRecord(2L, HexUtils2.hexToBytes(timestamp.substring(0, 26)));
                                bytesList.add(record);
                                bytesList.add(timestampTag);
                                bytes = new TlvCodec().encodeTlvs(bytesList);
                            }
                        }
                    }
                } catch (Exception e) {
                    owner.logger.error("UNPARSEABLE RESPONSE - ERR: %s", e.getLocalizedMessage());
                }

                if (bytes == null) {
                    // Only the status code
                    bytes = new byte[] {statusCode};
                } else {
                    // Status code followed by the encoded records
                    bytes = ByteUtils.prepend(statusCode, bytes);
                }

                BleKeySession.profile.response = new TlvResponse(bytes);
                BleKeySession.profile.sendEvent(ConnectionEvent.writeRandomSignedAck);

            } // End if Signed Random State
        } else if ("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)) {
            //Write has been a success
            owner.logger.info("Data with success, disconnecting!");
            owner.enabled = false;
        }
    }
}
