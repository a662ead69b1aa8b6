package com.brivono.fs.trframework

/**
 * Timer delegate for session timeouts.
 *
 * Flags the session as timed out and passes a no-op callback to the session.
 *
 * @property session the owning [DeviceConnection]
 */
class TimerTimeoutDelegate(
    private val session: DeviceConnection
) : UUTimer.TimerDelegate {

    /**
     * The flag is set before connectionAttempt runs. The TimeoutCallback passed in does nothing.
     */
    override fun onTimer() {
        val connection = session
        connection.timeoutFlag = true
        connection.connectionAttempt(TimeoutCallback())
    }
}
