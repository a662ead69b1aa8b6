/*
 * Runs one mobile-key exchange with a reader over Bluetooth LE by driving a state machine whose
 * state actions do the GATT work. The machine and the ProfileRecord sit in static fields shared by
 * every session. Each constructor registers actions bound to the new session, and start registers
 * the GATT receiver and sends the first event. Actions then move the profile through its states
 * until ResultCallback reports a response or failAndReset reports an error.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.IntentFilter;

import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionEvent;
import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionState;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

/*
 * Manages the key connection to the Justin reader
 */
public class BleKeySession extends BaseReceiver {
    public final SessionCallback callback;
    public final Logger logger = LoggerHelper.createLogger(BleKeySession.class);

    /**
     * Built only by the first session constructed and reused by all later ones; its actions run on
     * a SerialExecutor2.
     */
    public static StateMachine<ProfileRecord> stateMachine;

    /**
     * Replaced by every constructor call, so start and failAndReset work on the record of the most
     * recently constructed session.
     */
    public static ProfileRecord profile;

    public BleKeySession(Context context, JustinBleService bleService, SessionCallback onResult, com.oblevex.justinmobile.obscured.ConnectionState connectionStatus) {
        super(context, bleService, connectionStatus);

        callback = onResult;

        if (stateMachine == null) {
            // Transitions are built from the last step backward and nested with chainFrom. The
            // resulting order is enableIndication to ENABLE_INDICATION, writeIddAndAt to
            // WRITE_IDD_AND_AT, writeIddAndAtAck to WRITE_SIGNED_RANDOM, then writeRandomSignedAck
            // to PROCESS_OK. Every step also allows disconnect back to IDLE, and the signed step
            // allows unexpectedResponse back to IDLE as well.
            Transition processOk = new StateMachineBuilder.TransitionStart(ConnectionEvent.writeRandomSignedAck).to(ConnectionState.PROCESS_OK);
            processOk.chainFrom(new StateMachineBuilder.TransitionStart(ConnectionEvent.disconnect).to(ConnectionState.IDLE));

            Transition writeSignedRandom = new StateMachineBuilder.TransitionStart(ConnectionEvent.writeIddAndAtAck).to(ConnectionState.WRITE_SIGNED_RANDOM);
            writeSignedRandom.chainFrom(
                    processOk,
                    new StateMachineBuilder.TransitionStart(ConnectionEvent.unexpectedResponse).to(ConnectionState.IDLE),
                    new StateMachineBuilder.TransitionStart(ConnectionEvent.disconnect).to(ConnectionState.IDLE));

            Transition writeIddAndAt = new StateMachineBuilder.TransitionStart(ConnectionEvent.writeIddAndAt).to(ConnectionState.WRITE_IDD_AND_AT);
            writeIddAndAt.chainFrom(
                    writeSignedRandom,
                    new StateMachineBuilder.TransitionStart(ConnectionEvent.disconnect).to(ConnectionState.IDLE));

            Transition enableIndication = new StateMachineBuilder.TransitionStart(ConnectionEvent.enableIndication).to(ConnectionState.ENABLE_INDICATION);
            enableIndication.chainFrom(
                    writeIddAndAt,
                    new StateMachineBuilder.TransitionStart(ConnectionEvent.disconnect).to(ConnectionState.IDLE));

            StateMachine<ProfileRecord> machine = new StateMachineBuilder<ProfileRecord>(ConnectionState.IDLE).chainTransitions(enableIndication);
            machine.executor = new SerialExecutor2();
            stateMachine = machine;
        }
        // Each action registered here holds this session as its owner.
        stateMachine.on(ConnectionState.ENABLE_INDICATION, new EnableIndicationCallback(this));
        stateMachine.on(ConnectionState.WRITE_IDD_AND_AT, new WriteTagCallback(this));
        stateMachine.on(ConnectionState.READ_RANDOM_NONCE, new ReadRandomNonceCallback());
        stateMachine.on(ConnectionState.WRITE_SIGNED_RANDOM, new WriteSignedNonceCallback(this));
        stateMachine.on(ConnectionState.PROCESS_OK, new ResultCallback(this));
        stateMachine.onFinish(new ResetOnFinishCallback(this));

        profile = new ProfileRecord();
    }

    @Override
    public final void start(final MobileKey key) {
        mobileKey = key;
        enabled = true;

        // Dropping any receiver left from an earlier start before registering again keeps the same
        // receiver from being registered twice.
        unregisterReceiverSafely();

        if (receiver == null) {
            receiver = new GattEventReceiver(this);
        }

        IntentFilter gattUpdateIntent = ProtocolHandlers.createIntentFilter();
        context.registerReceiver(receiver, gattUpdateIntent);

        // Reset the profile and start the state machine
        profile.label = null;
        profile.data = null;
        profile.response = null;
        // The machine is built with IDLE as its start, and the enableIndication transition leaves
        // from there.
        profile.setState(ConnectionState.IDLE);
        stateMachine.start(true, profile);

        // Moves the machine to ENABLE_INDICATION, whose EnableIndicationCallback begins the GATT
        // exchange.
        profile.sendEvent(ConnectionEvent.enableIndication);
    }

    @Override
    public final void stop() {
        super.stop();
        // With the profile IDLE, a later failAndReset, such as the one the finish action runs,
        // reports no error for a stopped session.
        profile.setState(ConnectionState.IDLE);
    }

    public static void failAndReset(BleKeySession keySession) {
        // Only a run still in progress is failed. Setting IDLE first means a repeated call finds
        // IDLE and reports nothing. The session's enabled flag is passed to onError.
        if (profile.getState() != ConnectionState.IDLE) {
            profile.setState(ConnectionState.IDLE);
            keySession.unregisterReceiverSafely();
            keySession.callback.onError(new JustinException(406), keySession.enabled);
        }
    }
}
