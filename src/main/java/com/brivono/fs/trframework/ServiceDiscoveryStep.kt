package com.brivono.fs.trframework

/**
 * Starts GATT service discovery on the connected peripheral.
 *
 * Arms a watchdog timer for the discovery and hands the result to a
 * [ServiceDiscoveryCallback] that validates the required characteristics.
 *
 * @property outer the owning [ConnectionCallback] providing session and timeout context
 */
class ServiceDiscoveryStep(
    private val outer: ConnectionCallback
) : DeviceConnection.Completion {

    /**
     * A cancelled session is finished here instead of starting discovery.
     */
    override fun execute() {
        val connection = outer.session
        val timeoutMs = outer.timeoutMs

        if (connection.isCancelled) {
            connection.finish()
            return
        }

        connection.setState(ConnectionState.ServiceDiscovery)
        val sessionState = connection.sessionState
        // The connect timer stops and the discovery timer starts at the same point, so the two
        // phases are timed back to back.
        sessionState.requestStats.connectTimer.stop(true)
        sessionState.requestStats.serviceDiscoveryTimer.start()

        val peripheral = connection.peripheral

        val callback = ServiceDiscoveryCallback(connection, timeoutMs)

        // Watchdog for the service discovery step
        val peripheralSession = PeripheralRegistry.getOrCreateSession(peripheral)
        if (peripheralSession != null) {
            // The watchdog and its timer share timerKey, and the timer uses the same timeoutMs
            // that the discovery callback gets.
            val timerKey = peripheralSession.timerKey("UUBluetoothServiceDiscoveryWatchdogBucket")
            peripheralSession.watchdog = WatchdogCallback(peripheralSession, timerKey, callback)
            UUTimer.startTimer(timerKey, timeoutMs, peripheralSession.owner, WatchdogTimerDelegate(peripheralSession))
            MainThreadRunner.runOnMainThread(MainThreadTask(peripheralSession))
        }
    }
}
