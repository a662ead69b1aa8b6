/*
 * Runs one BLE key request. sendKey resets the shared ConnectionState, builds the subclass state
 * machine through createStateMachine and setupStates, and starts it from IDLE. It then arms a 3000
 * ms timeout on the main looper, asks the service to connect to the descriptor's address, and
 * registers a GattEventReceiver that routes broadcasts to the subclass's onIntent. Every outcome
 * goes through internalCallback, whose running flag lets only the first response or error reach
 * the caller's callback. fail and close share the teardown of the receiver, the GATT link and the
 * protocol state, and close also drops the callback so later events are not delivered.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.Objects;

/**
 * Base class for BLE sessions: connects to the device, listens for GATT broadcasts and drives the connection state
 * machine.
 */
public abstract class BaseBleSession implements KeyCallback {

    /**
     * Gate between internal results and the caller: the running flag makes the first response or
     * error win and every later one a no-op.
     */
    public final SessionCallback internalCallback = new SessionCallback() {

        @Override
        public void onResponse(TlvResponse response) {

            if (!connectionState.isRunning()) {
                return;
            }

            // Running is cleared before calling out, so an error raised re-entrantly from the
            // caller's callback is ignored.
            connectionState.setRunning(false);

            // Cancels the pending TimeoutRunnable so it cannot fail the session after a response
            // has been delivered.
            handler.removeCallbacksAndMessages(null);
            if (callback != null) {
                callback.onResponse(response);
            }
        }

        @Override
        public void onError(JustinException exception, boolean disconnect) {
            if (!connectionState.isRunning()) {
                return;
            }

            connectionState.setRunning(false);

            // handler is still null when fail runs before sendKey has created it, as on a first
            // call with no bleService.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (callback != null) {
                callback.onError(exception, disconnect);
            }
        }
    };
    public final Logger logger = LoggerHelper.createLogger(BaseBleSession.class);
    public Context context;
    public ConnectionState connectionState;
    public JustinBleService bleService;
    /**
     * Version-specific handler started once the protocol version is known; the 406 retry decision
     * and close both consult it.
     */
    public BaseReceiver activeTask;
    public StateMachine<LabeledRecord> stateMachine;
    /**
     * Context object passed through the state machine; label carries the protocol version as hex
     * and error the failure code that led to a disconnect.
     */
    public LabeledRecord protocolState;
    public BroadcastReceiver receiver;
    public MobileKey mobileKey;
    public DeviceDescriptor config;
    public SessionCallback callback;
    public Handler handler;

    public BaseBleSession(Context context, JustinBleService bleService, DeviceDescriptor deviceDescriptor) {
        this.context = context;
        this.bleService = bleService;
        this.connectionState = new ConnectionState();

        this.config = deviceDescriptor;

        this.protocolState = new LabeledRecord();
    }

    public abstract void onIntent(Intent intent);

    public abstract void createStateMachine();

    public abstract void setupStates();

    @Override
    public final void sendKey(MobileKey key, SessionCallback callback) {

        // Instantiate runtime information about the request.
        this.connectionState.setRunning(true);
        // Stays false until ACTION_GATT_CONNECTED arrives; TimeoutRunnable tests this flag.
        this.connectionState.setConnected(false);
        this.mobileKey = key;
        this.callback = callback;
        // Cleared so that the 406 retry check only sees a handler started for this request.
        this.activeTask = null;

        if (this.bleService == null) {
            // Running was set just above, so this 500 error still passes the internalCallback gate
            // and reaches the caller; GATT is not touched.
            fail(new JustinException(500), false, false);
            return;
        }

        Objects.requireNonNull(this.logger);
        // createStateMachine must run before setupStates, which registers its actions on the
        // stateMachine created here.
        createStateMachine();
        setupStates();
        // Clears the version and error left by a previous request before the machine restarts from
        // IDLE.
        this.protocolState.label = null;
        this.protocolState.error = null;
        this.protocolState.setState(BleStateMachine.ConnectionState.IDLE);
        this.stateMachine.start(true, protocolState);

        // Schedule a timeout operation.
        handler = new Handler(context.getMainLooper());
        // After 3000 ms TimeoutRunnable fails the request with 400 unless a connection was
        // reported; ACTION_GATT_CONNECTED removes it earlier.
        handler.postDelayed(new TimeoutRunnable(this), 3000);

        // attempt to establish GATT connection if this fails, attempt to exit.
        if (this.config == null || this.config.getAddress() == null || !this.bleService.connect(this.config.getAddress())) {
            // With no address or a refused connect, a disconnect event is tried first; only when
            // sendEvent returns false does the session fail directly with 400 and close GATT.
            if (!this.protocolState.sendEvent(BleStateMachine.ConnectionEvent.disconnect)) {
                fail(new JustinException(400), true, false);
                return;
            }
        }

        // Prepare the main receiver
        unregisterReceiver();
        // The unregister just before keeps a single receiver per session feeding onIntent.
        this.receiver = new GattEventReceiver(this);
        this.context.registerReceiver(receiver, ProtocolHandlers.createIntentFilter());
    }

    /**
     * Disconnects the link when the service holds both an adapter and a gatt, then closes the
     * service; exceptions are swallowed so teardown continues.
     */
    public final void closeGatt() {
        Objects.requireNonNull(this.logger);
        //Attempt to clean up connection
        try {
            JustinBleService service = this.bleService;
            if (service != null) {
                BluetoothGatt gatt;
                if (service.mBluetoothAdapter != null && (gatt = service.mBluetoothGatt) != null) {
                    gatt.disconnect();
                } else {
                    Objects.requireNonNull(service.logger);
                }
                this.bleService.close();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void setCallback(DeviceDescriptor callback) {
        this.config = callback;
    }

    @Override
    public final void close() {
        Objects.requireNonNull(this.logger);

        connectionState.setRunning(false);
        connectionState.setConnected(false);
        unregisterReceiver();
        callback = null;
        mobileKey = null;

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        closeGatt();

        if (this.protocolState != null) {
            this.protocolState.setState(BleStateMachine.ConnectionState.IDLE);
        }

        if (this.activeTask != null) {
            this.activeTask.stop();
        }

        Objects.requireNonNull(this.logger);
    }

    /**
     * Returns false when unregistering throws, for example when the receiver is not registered.
     */
    public final boolean unregisterReceiver() {
        try {
            context.unregisterReceiver(this.receiver);
            return true;
        } catch (Exception e) {
            // sanity catch
        }
        return false;
    }

    /**
     * Failure path: drops the key, stops broadcasts, resets the protocol state to IDLE, closes
     * GATT if asked and reports through internalCallback; retryable is passed on as the disconnect
     * flag of the caller's onError.
     */
    public final void fail(JustinException exception, boolean shouldDisconnect, boolean retryable) {
        mobileKey = null;
        unregisterReceiver();
        if (this.protocolState != null) {
            this.protocolState.setState(BleStateMachine.ConnectionState.IDLE);
        }

        if (shouldDisconnect) {
            closeGatt();
        }

        internalCallback.onError(exception, retryable);
    }
}
