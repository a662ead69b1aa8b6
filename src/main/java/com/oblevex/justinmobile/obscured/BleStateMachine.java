/*
 * Names the values of a connection state machine as two enums, states typed through StateType and
 * events through EventType; no transitions between them are defined here.
 */
package com.oblevex.justinmobile.obscured;

/**
 * BLE connection states and events
 */
public class BleStateMachine {
    public enum ConnectionState implements StateType
    {
        /**
         * Declaration order fixes the ordinal() values, so inserting or reordering constants
         * changes any stored or compared ordinals.
         */
        IDLE,
        CONNECTING,
        CONNECTED_WITH_SERVICES,
        WRITE_APP_PROTOCOL,
        READ_PROTOCOL_INFO,
        HANDLE_PROTOCOL_VERSION,
        WRITE_IDD_AND_AT,
        READ_RANDOM_NONCE,
        ENABLE_INDICATION,
        WRITE_SIGNED_RANDOM,
        PROCESS_OK
    }

    public enum ConnectionEvent implements EventType
    {
        unexpectedResponse,
        connectedWithServices,
        writeAppProtocol,
        readProtocolInfo,
        receivedProtocolInfo,
        enableIndication,
        writeIddAndAt,
        writeIddAndAtAck,
        writeRandomSigned,
        writeRandomSignedAck,
        disconnect
    }
}
