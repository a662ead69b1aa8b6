/*
 * Performs the version handshake of a BLE key session. After services are discovered, the state
 * machine writes a one-record TLV to one characteristic, reads the protocol info from another, and
 * hands the session to the version-specific handler chosen by ProtocolHandlers. onIntent turns
 * broadcasts into state machine events, setupStates attaches the action run for each state, and
 * createStateMachine defines the transitions between them. protocolState is the shared context:
 * label holds the version hex, and error holds the code that the failure action uses to decide
 * whether the failure is reported as retryable.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Sets up the BLE connection, reads the protocol version of the device and hands over to the session implementation
 * that matches that version.
 */
public class BleProtocolHandler extends BaseBleSession {

    public final Logger logger2 = LoggerHelper.createLogger(BleProtocolHandler.class);

    public BleProtocolHandler(Context context, final JustinBleService bleService, DeviceDescriptor deviceDescriptor) {
        super(context, bleService, deviceDescriptor);
    }

    @Override
    public final void onIntent(Intent intent) {
        final String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.oblevex.bluetooth.ACTION_GATT_CONNECTED":
                    // Connection reported: cancels the 3000 ms timeout, so TimeoutRunnable no
                    // longer fails this request.
                    handler.removeCallbacksAndMessages(null);
                    connectionState.setConnected(true);
                    break;
                case "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED":
                    connectionState.setConnected(false);
                    // A drop while IDLE needs no event; otherwise error 406 is recorded so the
                    // failure action can decide on a retry.
                    if (protocolState.getState() != BleStateMachine.ConnectionState.IDLE) {
                        Objects.requireNonNull(logger2);
                        protocolState.error = new JustinException(406);
                        protocolState.sendEvent(BleStateMachine.ConnectionEvent.disconnect);
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED":
                    // Services are acted on only while a request runs and the link is up;
                    // otherwise the broadcast is ignored.
                    if (connectionState.isRunning() && connectionState.isConnected()) {
                        protocolState.getState().name();
                        Objects.requireNonNull(logger2);
                        protocolState.sendEvent(BleStateMachine.ConnectionEvent.connectedWithServices);
                    } else {
                        connectionState.isRunning();
                        connectionState.isConnected();
                        Objects.requireNonNull(logger2);
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE":
                    String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
                    Objects.requireNonNull(logger2);
                    // For data "010201", type is "01" and protocolInfo is "0201"; the two bytes
                    // are reversed, so label holds the hex of 0x01 0x02. A type other than "01"
                    // sends no event, and data shorter than 6 characters sends unexpectedResponse.
                    if (protocolState.getState() == BleStateMachine.ConnectionState.READ_PROTOCOL_INFO) {
                        if (data != null && data.length() >= 6) {
                            String type = data.substring(0, 2);
                            String protocolInfo = data.substring(2, 6);

                            if (type.compareTo("01") == 0) {
                                byte[] protocolBytes = HexUtils.hexToBytes(protocolInfo);
                                ByteUtils3.reverse(protocolBytes);
                                protocolState.label = ByteUtils.bytesToHex(protocolBytes);

                                protocolState.sendEvent(BleStateMachine.ConnectionEvent.receivedProtocolInfo);
                            }
                        } else {
                            protocolState.sendEvent(BleStateMachine.ConnectionEvent.unexpectedResponse);
                        }
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED":
                    // Only the write made in WRITE_APP_PROTOCOL moves on to reading the protocol
                    // info.
                    if (protocolState.getState() == BleStateMachine.ConnectionState.WRITE_APP_PROTOCOL) {
                        protocolState.sendEvent(BleStateMachine.ConnectionEvent.readProtocolInfo);
                    }
                    break;

            }
        }
    }


    @Override
    public final void setupStates() {
        // define states
        StateMachine<LabeledRecord> bleStateMachine = stateMachine;
        // The IDLE listener and the CONNECTING leave listener both have empty bodies.
        bleStateMachine.on(BleStateMachine.ConnectionState.IDLE, new ConnectingStateListener());
        // Failure action: 409 (not exactly one GATT service) is reported as retryable, 406
        // (disconnect) only when activeTask is set and enabled, any other code is not; a missing
        // error becomes 400. GATT is closed in every case.
        bleStateMachine.onAnyState(new StateAction<StatefulTask>() {
            @Override
            public void execute(StatefulTask c) {
                JustinException exception = protocolState.error;

                if (exception != null) {
                    boolean retry = false;

                    switch (exception.errorCode) {
                        case 409:
                            retry = true;
                            break;
                        case 406:
                            if (activeTask != null && activeTask.enabled) {
                                retry = true;
                            }
                            break;
                    }

                    fail(exception, true, retry);
                } else {
                    fail(new JustinException(400), true, false);
                }
            }
        });
        bleStateMachine.handlers.register(StateHandlerRegistry.HandlerType.STATE_LEAVE, BleStateMachine.ConnectionState.CONNECTING, null, new IdleStateListener());
        // Entering this state posts writeAppProtocol, which leads to WRITE_APP_PROTOCOL.
        bleStateMachine.on(BleStateMachine.ConnectionState.CONNECTED_WITH_SERVICES, new StateAction() {
            @Override
            public void execute(StatefulTask c) throws Exception {
                LabeledRecord state = (LabeledRecord) c;

                Objects.requireNonNull(logger2);
                state.postEvent(BleStateMachine.ConnectionEvent.writeAppProtocol);
            }
        });
        bleStateMachine.on(BleStateMachine.ConnectionState.WRITE_APP_PROTOCOL, new StateAction() {
            @Override
            public void execute(StatefulTask c) throws Exception {
                LabeledRecord state = (LabeledRecord) c;

                BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
                Optional<List<BluetoothGattService>> gattServices = Optional.fromNullable(bleService.getSupportedGattServices());
                // The key must carry a TAG_ONE tag for the write to proceed, though the tag's
                // value is not part of the written data.
                TagValue protocolInfoWrite = mobileKey.getKeyTag(new KeyTag(KeyTag.TAG_ONE));
                // Zero or several services, or a missing tag, disconnect without recording an
                // error here.
                if (gattServices.isPresent() && gattServices.get().size() == 1 &&
                        protocolInfoWrite != null) {
                    List<BluetoothGattService> gattServiceList = gattServices.get();
                    BluetoothGattService gattService = gattServiceList.get(0);
                    BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));

                    // Writes one TLV record with tag 0 and the single byte 0x01 to the ...0003
                    // characteristic; completion arrives as ACTION_DATA_WRITE_FINISHED.
                    byte[] data = new byte[]{0x01};
                    List<TlvRecord> records = Collections.singletonList(new TlvRecord(0L, data));
                    TlvCodec codec = new TlvCodec();

                    characteristic.setValue(codec.encodeTlvs(records));

                    // A refused write disconnects at once; a successful one waits for the
                    // write-finished broadcast.
                    if (!bleService.writeCharacteristic(characteristic)) {
                        state.sendEvent(disconnect);
                    }

                    Objects.requireNonNull(logger2);
                } else {
                    state.sendEvent(disconnect);
                }
            }
        });
        bleStateMachine.on(BleStateMachine.ConnectionState.READ_PROTOCOL_INFO, new StateAction() {
            @Override
            public void execute(StatefulTask c) throws Exception {
                LabeledRecord state = (LabeledRecord) c;

                BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
                Optional<List<BluetoothGattService>> gattServices = Optional.fromNullable(bleService.getSupportedGattServices());
                // Unlike the write step, a wrong service count here records 409, which the failure
                // action reports as retryable.
                if (gattServices.isPresent() && gattServices.get().size() == 1) {
                    List<BluetoothGattService> gattServiceList = gattServices.get();
                    BluetoothGattService gattService = gattServiceList.get(0);

                    BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));

                    // The value comes back as ACTION_DATA_AVAILABLE and is parsed in onIntent
                    // while in READ_PROTOCOL_INFO.
                    if (!bleService.readCharacteristic(characteristic)) {
                        state.sendEvent(disconnect);
                    } else {
                        Objects.requireNonNull(logger2);
                    }
                } else {
                    state.error = new JustinException(409);
                    state.sendEvent(disconnect);
                }
            }
        });
        bleStateMachine.on(BleStateMachine.ConnectionState.HANDLE_PROTOCOL_VERSION, new StateAction() {
            @Override
            public void execute(StatefulTask c) throws Exception {
                LabeledRecord state = (LabeledRecord) c;

                BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
                boolean failure = false;

                Objects.requireNonNull(logger2);

                Objects.requireNonNull(logger2);
                // An empty label, or one ProtocolHandlers does not support, fails with 412.
                if (TextUtils.isEmpty(protocolState.label) || !ProtocolHandlers.isSupportedVersion(protocolState.label)) {
                    Objects.requireNonNull(logger2);
                    failure = true;
                }

                // This class stops reacting to GATT broadcasts before the version handler takes
                // over.
                unregisterReceiver();

                if (failure) {
                    state.error = new JustinException(412);
                    state.error.getMessage();
                    Objects.requireNonNull(logger2);
                    state.sendEvent(disconnect);
                } else {
                    // The handler reports through internalCallback and shares connectionState, so
                    // its result passes the same first-result gate.
                    activeTask = ProtocolHandlers.createHandler(protocolState.label, context, bleService, internalCallback, connectionState);

                    // No handler for this label: disconnect; with no error recorded, the failure
                    // action reports 400.
                    if (activeTask == null) {
                        state.sendEvent(disconnect);
                        return;
                    }

                    activeTask.start(mobileKey);
                }
            }
        });
    }


    @Override
    public final void createStateMachine() {
        // Built once per instance and reused by later sendKey calls.
        if (stateMachine != null) {
            return;
        }

        StateMachineBuilder<LabeledRecord> stateMachineBuilder = new StateMachineBuilder<>(BleStateMachine.ConnectionState.IDLE);
        // The transitions form one chain from IDLE through CONNECTED_WITH_SERVICES,
        // WRITE_APP_PROTOCOL and READ_PROTOCOL_INFO to HANDLE_PROTOCOL_VERSION. chainFrom attaches
        // the listed transitions after the one it is called on, adding disconnect back to IDLE
        // after the last three.
        Transition connectedTransition = StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.connectedWithServices).to(BleStateMachine.ConnectionState.CONNECTED_WITH_SERVICES);
        Transition writeTransition = StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.writeAppProtocol).to(BleStateMachine.ConnectionState.WRITE_APP_PROTOCOL);
        Transition readTransition = StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.readProtocolInfo).to(BleStateMachine.ConnectionState.READ_PROTOCOL_INFO);
        Transition versionTransition = StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.receivedProtocolInfo).to(BleStateMachine.ConnectionState.HANDLE_PROTOCOL_VERSION);
        BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
        versionTransition.chainFrom(new Transition[]{
                StateMachineBuilder.startTransition(disconnect).to(BleStateMachine.ConnectionState.IDLE)
        });
        readTransition.chainFrom(new Transition[]{
                versionTransition,
                StateMachineBuilder.startTransition(disconnect).to(BleStateMachine.ConnectionState.IDLE)
        });
        writeTransition.chainFrom(new Transition[]{
                readTransition,
                StateMachineBuilder.startTransition(disconnect).to(BleStateMachine.ConnectionState.IDLE)
        });
        connectedTransition.chainFrom(new Transition[]{writeTransition});
        // chainTransitions takes the transitions collected on the current thread, so every
        // Transition above must be created on this thread before this call.
        StateMachine<LabeledRecord> machine = stateMachineBuilder.chainTransitions(connectedTransition);
        machine.handler = new TransitionHandler();
        stateMachine = machine;
    }
}
