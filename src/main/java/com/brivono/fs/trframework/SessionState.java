package com.brivono.fs.trframework;

/**
 * What one device session has done so far: its step and command, the lock's status code (kept in
 * attemptCount, 0 = success; see TRError.fromKeyboxResponse), GATT failures and timings.
 */
public final class SessionState {

    /** A stopwatch for one phase of the session. */
    public static final class StatTimer {
        public long startTime;
        public long duration;
        public boolean running;

        public void start() {
            startTime = System.currentTimeMillis();
            running = true;
        }

        /** Stops the watch; with accumulate the phase's time adds to earlier runs. */
        public void stop(boolean accumulate) {
            if (running) {
                long elapsed = System.currentTimeMillis() - startTime;
                duration = accumulate ? duration + elapsed : elapsed;
                running = false;
            }
        }

        public void reset() {
            startTime = 0;
            duration = 0;
            running = false;
        }
    }

    public static final class RequestStats {
        public final StatTimer connectTimer = new StatTimer();
        public final StatTimer serviceDiscoveryTimer = new StatTimer();
        public final StatTimer notificationSetupTimer = new StatTimer();
        public final StatTimer authenticateTimer = new StatTimer();
        public final StatTimer obtainKeyTimer = new StatTimer();
        public final StatTimer operationTimer = new StatTimer();
        public final StatTimer disconnectTimer = new StatTimer();
    }

    /** The command channel to the lock. */
    public static final class Channel {
        public final StatTimer responseTimer = new StatTimer();
    }

    public final RequestStats requestStats = new RequestStats();
    public final Channel channel = new Channel();
    public SessionStep state = SessionStep.Idle;
    public BrokerCommand currentCommand;
    /** The lock's status for the session (0 = success). */
    public int attemptCount;
    public TRError lastError;
    public long bytesSent;
    /** The access category the lock reported. */
    public String code;
    public Long sessionId;
    /** Key time the lock returned with the key. */
    public Long rawResponse;
    public GattResult currentResult;
    public GattResult notificationError;
    public GattResult serviceDiscoveryError;
    /** The result that ended the connection. */
    public GattResult totalTimer;
}
