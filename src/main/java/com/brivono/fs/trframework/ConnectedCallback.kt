package com.brivono.fs.trframework

/**
 * Handles the result of enabling characteristic notifications.
 *
 * On success, transitions the session to [ConnectionState.Connected],
 * registers it by peripheral address and runs the pending step
 * [DeviceConnection.pendingStep].
 *
 * @property session the owning [DeviceConnection]
 */
class ConnectedCallback(
    private val session: DeviceConnection
) : GattCallback {

    override fun onComplete(peripheral: UUPeripheral, error: GattResult?) {
        // The setup timer stops before the result is checked, so failed setups are timed too.
        session.sessionState.requestStats.notificationSetupTimer.stop(true)

        if (error != null) {
            val connection = session
            connection.sessionState.notificationError = error
            DeviceConnection.errorAndStop(connection, 39468)
            return
        }

        val connection = session
        if (connection.isCancelled) {
            connection.finish()
            return
        }

        connection.peripheral.markConnected()

        // Cancel the session's timer
        UUTimer.cancelTimer(connection.timerKey())

        connection.setState(ConnectionState.Connected)

        // Register session in the class-level cache
        try {
            // Keyed by peripheral address, this replaces any earlier session for that address.
            // Exceptions are swallowed so the pending step still runs.
            val sessionRegistry = DeviceConnection.sessionsByAddress
            synchronized(sessionRegistry) {
                sessionRegistry[connection.peripheral.address()] = connection
            }
        } catch (e: Exception) {
            // Registration failures are ignored
        }

        // Execute the deferred step
        val step = connection.pendingStep
        // Cleared before running so the step runs at most once. Its exceptions are swallowed.
        connection.pendingStep = null
        if (step != null) {
            try {
                step.apply(connection)
            } catch (e: Exception) {
                // Silently absorb errors from the deferred step
            }
        }
    }
}
