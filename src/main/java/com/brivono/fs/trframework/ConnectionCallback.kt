package com.brivono.fs.trframework

import android.os.Looper
import java.util.Objects

/**
 * Handles the BLE peripheral connection event and orchestrates
 * post-connection service discovery and characteristic notification setup.
 *
 * @property session the owning [DeviceConnection]
 * @property delayMs delay before continuing after the connection
 * @property timeoutMs timeout for the service discovery phase
 */
class ConnectionCallback(
    val session: DeviceConnection,
    val delayMs: Long,
    val timeoutMs: Long
) : PeripheralCallback {

    /**
     * A session cancelled before or during connection is finished instead of continuing.
     */
    override fun onConnected(peripheral: UUPeripheral) {
        val connection = session

        if (connection.isCancelled) {
            connection.finish()
            return
        }

        // Optional delay before continuing with the connection
        val delay = delayMs
        // The sleep blocks the calling thread for delayMs, and zero or a negative value skips it.
        // Cancellation is checked again because the session may be cancelled during the wait.
        if (delay > 0) {
            try {
                Objects.toString(Thread.currentThread().state)
                Looper.myLooper()
                Looper.getMainLooper()
                Thread.sleep(delay)
            } catch (e: Exception) {
                synchronized(ErrorLog::class.java) {}
            }
            if (connection.isCancelled) {
                connection.finish()
                return
            }
        }

        val step = ServiceDiscoveryStep(this)
        Objects.requireNonNull(connection)
        val peripheralRef = connection.peripheral

        // Chain to the service discovery step
        val wrapper = CallbackWrapper(step)
        val peripheralSession = PeripheralRegistry.getOrCreateSession(peripheralRef)
        if (peripheralSession != null) {
            // Discovery is scheduled only when a peripheral session exists. Otherwise nothing
            // further runs from here.
            MainThreadRunner.runOnMainThread(ErrorStateTask(peripheralSession, wrapper))
        }
    }

    override fun onDisconnected(peripheral: UUPeripheral, error: GattResult?) {
        peripheral.release()
        StringUtils.logResult(error)

        val connection = session
        val state = connection.connectionState

        val uuid = DeviceConnection.SERVICE_UUID

        val sessionState = connection.sessionState
        // totalTimer holds the disconnect error, which the state mapping below reads.
        sessionState.totalTimer = error

        // When no error code is set yet, derive one from the state (by ordinal) the session reached
        var code = sessionState.attemptCount
        // A non-zero attemptCount is kept. For example, ordinal 5 gives 39447, and ordinal 2 gives
        // 39457 with a Timeout result or 39471 otherwise. Ordinal 7 or higher leaves 0.
        if (code == 0) {
            code = when (state.ordinal) {
                4, 5, 6 -> 39447
                0, 1, 2, 3 -> {
                    val result = sessionState.totalTimer
                    if (result != null && result.status == GattStatus.Timeout) 39457 else 39471
                }
                else -> code
            }
        }
        sessionState.attemptCount = code

        session.sessionState.requestStats.disconnectTimer.stop(true)

        // finishSession runs only when no retry is pending.
        if (session.isRetryPending()) {
            session.logDebug("doStartSession.onDisconnected")
            return
        }

        session.finishSession()
    }
}
