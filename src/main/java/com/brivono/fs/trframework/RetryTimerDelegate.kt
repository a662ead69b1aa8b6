package com.brivono.fs.trframework

/**
 * Timer delegate that schedules a session restart using the session's retry delay.
 *
 * @property session the owning [DeviceConnection]
 */
class RetryTimerDelegate(
    private val session: DeviceConnection
) : UUTimer.TimerDelegate {

    override fun onTimer() {
        val uuid = DeviceConnection.SERVICE_UUID

        val connection = session
        // Passes true and the session's retry delay, whereas ReconnectCallback passes false and 0.
        DeviceConnection.scheduleRestart(connection, true, connection.retryDelayMs)
    }
}
