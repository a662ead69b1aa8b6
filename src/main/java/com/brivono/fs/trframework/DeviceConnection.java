package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * The session with one lock over Bluetooth LE. A session connects (ConnectionCallback), discovers
 * the lock service (ServiceDiscoveryStep, ServiceDiscoveryCallback), switches on notifications
 * (ConnectedCallback), then runs its pendingStep (usually authentication), then on authorization
 * its commandHandler, and when it ends hands the session state to its completionHandler.
 *
 * Commands go to the control characteristic; the lock answers with a notification
 * [command code, status, payload...]. Status 0 is success; any other status s is reported as the
 * lock code 0x9000 | s. The session's outcome is the code kept in sessionState.attemptCount.
 */
public final class DeviceConnection implements PeripheralSession.NotificationListener {

    /** The lock service and its characteristics. */
    public static final UUID SERVICE_UUID = UUID.fromString("4c4f434b-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_CONTROL_UUID = UUID.fromString("4c4f434b-0001-1000-8000-00805f9b34fb");
    public static final UUID CHAR_NOTIFY_UUID = UUID.fromString("4c4f434b-0002-1000-8000-00805f9b34fb");
    public static final UUID CHAR_READ_UUID = UUID.fromString("4c4f434b-0003-1000-8000-00805f9b34fb");
    public static final UUID CHAR_AUTH_UUID = UUID.fromString("4c4f434b-0004-1000-8000-00805f9b34fb");
    public static final UUID CHAR_KEY_UUID = UUID.fromString("4c4f434b-0005-1000-8000-00805f9b34fb");

    /** Lock codes the session itself reports. */
    public static final int CODE_WRITE_FAILED = 39441;
    public static final int CODE_NO_RESPONSE = 39442;
    public static final int CODE_NO_CREDENTIAL = 39443;
    public static final int CODE_BAD_RESPONSE = 39679;

    /** Every session, by peripheral address. */
    public static final HashMap<String, DeviceConnection> sessionsByAddress = new HashMap<>();

    /** A step run on a session (the pending step once connected). */
    public interface Step {
        void apply(DeviceConnection session);
    }

    /** What the session does once authorized. */
    public interface Action {
        void apply(DeviceConnection session);
    }

    /** An operation on an authorized session. */
    public interface Operation {
        void apply(DeviceConnection session);
    }

    /** A step's result: a lock code, 0 on success. */
    public interface IntCallback {
        void onStep(int code);
    }

    /** A command's result: a lock code and the response. */
    public interface ByteCallback {
        void onData(int code, byte[] response);
    }

    /** A command written; next is the command to send after it. */
    public interface KeyCallback {
        void onWritten(int code, DeviceCommand next);
    }

    public interface Completion {
        void execute();
    }

    public interface VoidCallback {
        void onFire();
    }

    /** The end of a session, with its state. */
    public interface ResultHandler {
        void onResult(DeviceConnection session, SessionState state);
    }

    /** The app-facing result of an operation on a device. */
    public interface DeviceCallback {
        void onResult(TRDevice device, TRError error);
    }

    /** Receives an operation's error (see DeviceCallbackHolder). */
    public interface ErrorCallback {
    }

    /** Runs the remote clock update once the session is authorized. */
    public static final class RtcCommandHandler implements Action {
        @Override
        public void apply(DeviceConnection session) {
            session.startRemoteRtcUpdate();
        }
    }

    /** The credential a session works with: the clock cookie, the key counter and key block. */
    public static final class CookieState {
        public byte[] cookie;
        public Long cookieId;
        public boolean notifyEnabled;
        public int mode;
        public boolean modeConfirmed;
        public long counter;
        public byte[] keyBlock;
    }

    /** Limits how long one operation may take. */
    public final class OperationTimer {
        public void start(long millis) {
            UUTimer.startTimer(timerKey() + "_operation", millis, DeviceConnection.this, new UUTimer.TimerDelegate() {
                @Override
                public void onTimer() {
                    errorAndStop(DeviceConnection.this, CODE_NO_RESPONSE);
                }
            });
        }

        public void cancel() {
            UUTimer.cancelTimer(timerKey() + "_operation");
        }
    }

    public final TRPeripheral peripheral;
    public ConnectionState state = ConnectionState.Disconnected;
    public SessionState sessionState = new SessionState();
    public final CookieState cookieState = new CookieState();
    public final OperationTimer operationTimer = new OperationTimer();
    public ClientConfig config;
    public String authToken;
    public boolean busy;
    public boolean isCancelled;
    public boolean keyRequested;
    public boolean timeoutFlag;
    public boolean passiveTimeoutFlag;
    public long retryDelayMs = 1000L;
    public int attempts;
    public Step pendingStep;
    public Action commandHandler;
    public ResultHandler completionHandler;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic controlCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic authCharacteristic;
    public BluetoothGattCharacteristic keyCharacteristic;
    private ByteCallback pendingResponse;
    private final ArrayList<Runnable> queued = new ArrayList<>();

    public DeviceConnection(TRPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    /** The session for the peripheral's address, made and registered on first use. */
    public static DeviceConnection forPeripheral(TRPeripheral peripheral) {
        synchronized (sessionsByAddress) {
            DeviceConnection session = sessionsByAddress.get(peripheral.getAddress());
            if (session == null) {
                session = new DeviceConnection(peripheral);
                sessionsByAddress.put(peripheral.getAddress(), session);
            }
            return session;
        }
    }

    public static ArrayList<DeviceConnection> allConnections() {
        synchronized (sessionsByAddress) {
            return new ArrayList<>(sessionsByAddress.values());
        }
    }

    public static void complete(IntCallback callback, int code) {
        if (callback != null) {
            callback.onStep(code);
        }
    }

    public static void finishOk(Completion callback) {
        if (callback != null) {
            callback.execute();
        }
    }

    /** Ends the session with the code (0 = success); the first code set is the one kept. */
    public static void errorAndStop(DeviceConnection session, int code) {
        if (session.sessionState.attemptCount == 0) {
            session.sessionState.attemptCount = code;
        }
        session.finish();
    }

    /** Sends the key block for the lock to check. */
    public static void verifyKey(DeviceConnection session, IntCallback callback) {
        byte[] keyBlock = session.cookieState.keyBlock;
        if (keyBlock == null) {
            complete(callback, CODE_NO_CREDENTIAL);
            return;
        }
        session.sendCommand(new DeviceCommand(ProtocolCommand.VerifyCode, keyBlock), new ByteNotifyAdapter(callback));
    }

    public static void onAuthorized(DeviceConnection session) {
        session.sessionState.requestStats.authenticateTimer.stop(true);
        session.setState(ConnectionState.Authenticated);
        Action action = session.commandHandler;
        if (action != null) {
            action.apply(session);
        } else if (session.config != null) {
            // Nothing to do: drop the idle link after the connect timeout.
            UUTimer.startTimer(session.timerKey() + "_passive", session.config.connectTimeoutMillis, session,
                    new ReconnectTimerDelegate(session));
        }
    }

    public static void notifyError(ErrorCallback callback, TRError error) {
        if (callback instanceof DeviceCallbackHolder) {
            DeviceCallbackHolder holder = (DeviceCallbackHolder) callback;
            notifyCallback(holder.getCallback(), holder.getDevice(), error);
        }
    }

    public static void notifyCallback(DeviceCallback callback, TRDevice device, TRError error) {
        if (callback != null) {
            callback.onResult(device, error);
        }
    }

    /** Connects the session again after delayMillis (with retry, as a further attempt). */
    public static void scheduleRestart(final DeviceConnection session, final boolean retry, long delayMillis) {
        if (session.config == null) {
            return;
        }
        if (delayMillis <= 0) {
            session.connect(session.config, retry);
            return;
        }
        UUTimer.startTimer(session.timerKey() + "_restart", delayMillis, session, new UUTimer.TimerDelegate() {
            @Override
            public void onTimer() {
                session.connect(session.config, retry);
            }
        });
    }

    public String timerKey() {
        return "DeviceConnection_" + peripheral.getAddress();
    }

    public TRDevice getDevice() {
        return config != null ? config.device : null;
    }

    public ConnectionState getConnectionState() {
        return state;
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }

    public int errorCode(int code) {
        if (code != 0) {
            logDebug("lock code " + code);
        }
        return code;
    }

    public void logDebug(String message) {
        TRFramework.log(DeviceConnection.class, "session", "%s: %s", peripheral.getAddress(), message);
    }

    /** Starts an operation: a fresh session state that keeps the command already set. */
    public void beginOperation() {
        UUTimer.cancelTimer(timerKey() + "_passive");
        BrokerCommand command = sessionState.currentCommand;
        sessionState = new SessionState();
        sessionState.currentCommand = command;
        sessionState.requestStats.operationTimer.start();
        attempts = 0;
    }

    /** Connects the peripheral; retry marks a further attempt of the same operation. */
    public void connect(ClientConfig config, boolean retry) {
        this.config = config;
        this.attempts = retry ? attempts + 1 : 1;
        this.isCancelled = false;
        this.timeoutFlag = false;
        this.passiveTimeoutFlag = false;
        this.retryDelayMs = Math.max(config.retryBackoffMillis, 1L);
        setState(ConnectionState.Connecting);
        sessionState.requestStats.connectTimer.start();
        UUTimer.startTimer(timerKey(), config.connectTimeoutMillis, this, new TimerTimeoutDelegate(this));
        PeripheralSession session = PeripheralRegistry.getOrCreateSession(peripheral);
        if (session == null) {
            errorAndStop(this, 39471);
            return;
        }
        session.notificationListener = this;
        session.connect(config.context, config.connectTimeoutMillis,
                new ConnectionCallback(this, config.retryBackoffMillis, config.readTimeoutMillis));
    }

    /** Starts a clean disconnect; the session ends when the link is down. */
    public void disconnect() {
        if (state == ConnectionState.Disconnected || state == ConnectionState.Disconnecting) {
            return;
        }
        new DisconnectCallback(this).onComplete(peripheral, null);
    }

    /** Ends the current attempt (timeout flags tell why), then fires the callback. */
    public void connectionAttempt(VoidCallback callback) {
        if (state != ConnectionState.Disconnected && state != ConnectionState.Disconnecting) {
            GattResult reason = new GattResult(GattStatus.Timeout, -1, timeoutFlag ? "connect" : "idle");
            sessionState.currentResult = reason;
            setState(ConnectionState.Disconnecting);
            PeripheralSession session = PeripheralRegistry.getOrCreateSession(peripheral);
            if (session != null) {
                session.handleResult(reason);
            }
        }
        callback.onFire();
    }

    /** Ends the session now: disconnects, or when already down finishes it. */
    public void finish() {
        if (state == ConnectionState.Disconnected) {
            finishSession();
        } else {
            disconnect();
        }
    }

    /** Connects afresh. */
    public void reconnect() {
        new ReconnectCallback(this).execute();
    }

    /**
     * After a failed connect (before the link was up), schedules another attempt while the
     * config allows more; true when one is scheduled.
     */
    public boolean isRetryPending() {
        boolean beforeConnected = sessionState.attemptCount == 39457 || sessionState.attemptCount == 39471;
        if (isCancelled || config == null || !beforeConnected || attempts >= config.maxRetries) {
            return false;
        }
        sessionState.attemptCount = 0;
        setState(ConnectionState.Disconnected);
        UUTimer.startTimer(timerKey() + "_retry", 1, this, new RetryTimerDelegate(this));
        return true;
    }

    /** The link is down: hands the result on and runs what waited for the session. */
    public void finishSession() {
        UUTimer.cancelTimer(timerKey());
        UUTimer.cancelTimer(timerKey() + "_passive");
        operationTimer.cancel();
        setState(ConnectionState.Disconnected);
        peripheral.connected = false;
        pendingResponse = null;
        sessionState.requestStats.operationTimer.stop(true);
        ResultHandler handler = completionHandler;
        completionHandler = null;
        commandHandler = null;
        pendingStep = null;
        busy = false;
        if (handler != null) {
            handler.onResult(this, sessionState);
        }
        ArrayList<Runnable> tasks;
        synchronized (queued) {
            tasks = new ArrayList<>(queued);
            queued.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Runs the task now when the session is idle, else once it ends. */
    public void enqueue(Runnable task) {
        if (!busy) {
            task.run();
            return;
        }
        synchronized (queued) {
            queued.add(task);
        }
    }

    /** Switches the notifications of the notify characteristic. */
    public void sendNotifyEnable(TRPeripheral peripheral, long timeoutMillis, boolean enable, GattCallback callback) {
        PeripheralSession session = PeripheralRegistry.getOrCreateSession(peripheral);
        if (session == null || notifyCharacteristic == null) {
            callback.onComplete(peripheral, new GattResult(GattStatus.NotConnected, -1, "setNotify"));
            return;
        }
        session.setNotifyValue(notifyCharacteristic, enable, new CharacteristicForwarder(callback));
    }

    /** Writes the command to the control characteristic and waits for the lock's answer. */
    public void sendCommand(DeviceCommand command, final ByteCallback callback) {
        write(controlCharacteristic, command, callback);
    }

    private void write(BluetoothGattCharacteristic characteristic, DeviceCommand command, final ByteCallback callback) {
        PeripheralSession session = PeripheralRegistry.getOrCreateSession(peripheral);
        if (session == null || characteristic == null) {
            callback.onData(CODE_WRITE_FAILED, null);
            return;
        }
        pendingResponse = callback;
        sessionState.channel.responseTimer.start();
        sessionState.bytesSent += command.toBytes().length;
        long timeout = config != null ? config.readTimeoutMillis : 10000L;
        UUTimer.startTimer(timerKey() + "_response", timeout, this, new UUTimer.TimerDelegate() {
            @Override
            public void onTimer() {
                deliver(CODE_NO_RESPONSE, null);
            }
        });
        session.writeCharacteristic(characteristic, command.toBytes(), new CharacteristicCallback() {
            @Override
            public void onResult(UUPeripheral p, BluetoothGattCharacteristic c, GattResult error) {
                if (error != null) {
                    deliver(CODE_WRITE_FAILED, null);
                }
            }
        });
    }

    private void deliver(int code, byte[] response) {
        ByteCallback callback = pendingResponse;
        pendingResponse = null;
        UUTimer.cancelTimer(timerKey() + "_response");
        sessionState.channel.responseTimer.stop(false);
        if (callback != null) {
            callback.onData(code, response);
        }
    }

    @Override
    public void onNotification(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (value == null || value.length < 2) {
            deliver(CODE_BAD_RESPONSE, null);
            return;
        }
        int status = value[1] & 0xFF;
        deliver(status == 0 ? 0 : (0x9000 | status), value);
    }

    /** Keeps the auth token and the device's name, then authenticates. */
    public void connectTo(String authToken, String deviceName) {
        this.authToken = authToken;
        logDebug("authenticate with " + deviceName);
        new AuthenticateAction().apply(this);
    }

    /**
     * Presents the device's credential (auth cookie) on the auth characteristic, then sends the
     * identity (auth token) and reads the key counter, from which the key block is made.
     */
    public void authenticate(final IntCallback callback) {
        sessionState.state = SessionStep.Authenticate;
        TRDevice device = getDevice();
        byte[] credential = device != null && device.authCookie != null ? device.authCookie.rawBytes : null;
        if (credential == null) {
            complete(callback, CODE_NO_CREDENTIAL);
            return;
        }
        final byte[] identity = authToken != null ? authToken.getBytes(StandardCharsets.UTF_8) : new byte[0];
        final ReadKeyCallback readKey = new ReadKeyCallback(this, new ChainedCallback(this, callback));
        write(authCharacteristic, new DeviceCommand(ProtocolCommand.StartConnection, credential), new ByteCallback() {
            @Override
            public void onData(int code, byte[] response) {
                readKey.onWritten(code, new DeviceCommand(ProtocolCommand.SendIdentity, identity));
            }
        });
    }

    /** Fetches a signed clock cookie from the server and writes it to the lock. */
    public void startRemoteRtcUpdate() {
        sessionState.state = SessionStep.UpdateRtc;
        TRDevice device = getDevice();
        TRServer server = TRServer.getInstance();
        if (device == null || server == null) {
            errorAndStop(this, 39461);
            return;
        }
        final DeviceConnection session = this;
        server.updateRtcCookie(device.getSerialNumberAsLong(), new CookieUpdateDelegate(this, new IntCallback() {
            @Override
            public void onStep(int code) {
                if (code != 0) {
                    errorAndStop(session, code);
                    return;
                }
                sendCommand(new DeviceCommand(ProtocolCommand.WriteRtc, cookieState.cookie), new ByteNotifyAdapter(new IntCallback() {
                    @Override
                    public void onStep(int result) {
                        errorAndStop(session, result);
                    }
                }));
            }
        }));
    }
}
