/*
 * Runs one mobile-key exchange with a lock over GATT by broadcasts. start stores the key, creates
 * a fresh SspPacketProcessor, registers a GattReceiver and enables notifications on a
 * characteristic of the first supported service. The receiver hex-decodes each data broadcast,
 * passes it to the processor and writes the answer to a second characteristic. Disconnection, stop
 * while running, and every failure in the data path end in finishOperation. finishOperation reads
 * the result from the key, reports it to the callback and clears the shared connected and running
 * flags; the receiver passes failures to it through errorCode.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.List;
import java.util.UUID;

/**
 * BLE session that exchanges a mobile key over GATT. This version only supports non rw keys.
 */
public class BleKeySession2 extends BaseReceiver implements KeyProvider, KeyProvider2 {

    public final Logger logger = LoggerHelper.createLogger(BleKeySession2.class);
    /**
     * Used by finishOperation only when the result has no status byte; stays 400 unless the
     * receiver set 413, 412 or 402 before ending the session.
     */
    public int errorCode = 400;
    public final SessionCallback callback;
    /**
     * Set by start and nulled by finishOperation, so data arriving after the session ended is
     * rejected in the receiver as an ApduException.
     */
    public SspPacketProcessor stack;

    public BleKeySession2(Context context, JustinBleService bleService, SessionCallback callback, ConnectionState state) {
        super(context, bleService, state);
        this.callback = callback;
    }

    @Override
    public final void start(MobileKey myMobileKey) {
        mobileKey = myMobileKey;
        enabled = true;
        stack = new SspPacketProcessor(this, this);
        // Any earlier registration is released before registering below; an existing receiver
        // object is reused rather than replaced.
        unregisterReceiverSafely();
        if (receiver == null) {
            receiver = new GattReceiver(this);
        }
        // Register for GATT updates
        IntentFilter intentFilter = ProtocolHandlers.createIntentFilter();
        context.registerReceiver(receiver, intentFilter);

        // Now enable notification for this characteristic
        Optional<List<BluetoothGattService>> supportedGattServices = Optional.fromNullable(bleService.getSupportedGattServices());
        if (supportedGattServices.isPresent() && supportedGattServices.get().size() >= 1) {
            BluetoothGattService gattService = supportedGattServices.get().get(0);
            // Notifications are enabled on this characteristic, while answers are written to the
            // 0003 characteristic in GattReceiver.
            UUID toUUID = UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17");
            BluetoothGattCharacteristic bluetoothGattCharacteristic = gattService.getCharacteristic(toUUID);
            bleService.enableCharacteristicNotification(bluetoothGattCharacteristic);
        }
    }

    @Override
    public final void stop() {
        super.stop();
        // finishOperation clears running, so stopping an already finished session reports nothing
        // again.
        if (state.isRunning()) {
            finishOperation();
        }
    }

    /**
     * Ends the session: drops the processor and receiver, reads the result stored under TAG_ELEVEN
     * in the mobile key, makes one callback (response or error), then clears connected and
     * running.
     */
    public final void finishOperation() {
        stack = null;
        unregisterReceiverSafely();
        KeyTag keyTag =
                new KeyTag(KeyTag.TAG_ELEVEN);
        TagValue holder = mobileKey.getKeyTag(keyTag);
        byte[] tlvBytes = holder.rawValue;

        final TlvResponse response = new TlvResponse(tlvBytes);
        final Byte statusCode = response.statusCode;
        // No status byte means no result; the error carries errorCode and the enabled flag, which
        // is false once a write-finished broadcast arrived.
        if (statusCode == null) {
            callback.onError(new JustinException(errorCode), enabled);
        } else {
            OpResult.Group group = OpResult.getGroup(statusCode);
            if (group == OpResult.Group.ACCEPTED || group == OpResult.Group.REJECTED) {
                callback.onResponse(response);
            } else {
                // Reached only for groups other than accepted and rejected; for example status
                // 0x05 in such a group gives error 402, 0x01 gives 414, anything else 400.
                switch (response.statusCode) {
                    case 0x01:
                        callback.onError(new JustinException(414), false);
                        break;
                    case 0x05:
                        callback.onError(new JustinException(402), false);
                        break;
                    default:
                        callback.onError(new JustinException(400), false);

                }
            }
        }
        // Cleared after the callback, so callbacks still see the session as running.
        state.setConnected(false);
        state.setRunning(false);
    }

    @Override
    public final MobileKey getMobileKey() {
        return mobileKey;
    }

    @Override
    public final Pair<MobileKey, Boolean> findKey(String openPwdKey) {
        throw new UnsupportedOperationException("This version only supports non rw keys");
    }

    /**
     * Gatt event handling class. Feeds incoming packets to the stack, writes its answers back and
     * terminates the session on disconnection or errors.
     */
    class GattReceiver extends BroadcastReceiver {

        public final BleKeySession2 owner;

        public GattReceiver(BleKeySession2 parent) {
            this.owner = parent;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts after the session stopped only report error 407 and change nothing.
            if (!state.isRunning()) {
                callback.onError(new JustinException(407), false);
                return;
            }
            final String action = intent.getAction();
            if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
                state.setConnected(true);

            } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
                finishOperation();

            } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
                // Nothing to do

            } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
                final String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
                try {
                    // The processor is null once finishOperation ran, and non-hex data cannot be
                    // decoded; both end the session with 413.
                    if (owner.stack == null) {
                        throw new ApduException("StackCoordinator error: NO stack initialized");
                    } else if (!HexUtils.isHex(data)) {
                        throw new ApduException("StackCoordinator error: Received non-hex data!");
                    }

                    byte[] answer = owner.stack.processPacket(HexUtils.hexToBytes(data));
                    Optional<List<BluetoothGattService>> supportedGattServices = Optional.fromNullable(bleService.getSupportedGattServices());
                    if (supportedGattServices.isPresent() && supportedGattServices.get().size() >= 1) {
                        BluetoothGattService gattService = supportedGattServices.get().get(0);
                        UUID toUUID = UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17");
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = gattService.getCharacteristic(toUUID);
                        bluetoothGattCharacteristic.setValue(answer);
                        // A false return means the write was not started, which also ends the
                        // session with 413.
                        boolean finished = bleService.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!finished) {
                            throw new ApduException("StackCoordinator error: Couldn't write Bluetooth Low Energy characteristic");
                        }
                    } else {
                        // A plain Exception falls to the last catch, giving 413 like the other
                        // write-side failures.
                        throw new Exception("Gatt service not found");
                    }

                } catch (ApduException ex) {
                    owner.errorCode = 413;
                    finishOperation();
                } catch (EmptyMessageException ex) {
                    owner.errorCode = 412;
                    finishOperation();
                } catch (InvalidDataException ex) {
                    owner.errorCode = 402;
                    finishOperation();
                } catch (Exception ex) {
                    owner.errorCode = 413;
                    finishOperation();
                }

            } else if ("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)) {
                // After this, a later finishOperation without a status byte passes false as the
                // onError flag.
                owner.enabled = false;
            }
        }
    }
}
