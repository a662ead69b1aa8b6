package com.brivono.fs.trframework

/**
 * Timer delegate for passive timeouts.
 *
 * Flags the passive timeout and passes a no-op callback to the session.
 *
 * @property session the owning [DeviceConnection]
 */
class ReconnectTimerDelegate(
    private val session: DeviceConnection
) : UUTimer.TimerDelegate {

    /**
     * passiveTimeoutFlag is set before connectionAttempt runs. The ReconnectTimeoutCallback passed
     * in does nothing.
     */
    override fun onTimer() {
        val connection = session
        connection.passiveTimeoutFlag = true
        connection.connectionAttempt(ReconnectTimeoutCallback())
    }
}
