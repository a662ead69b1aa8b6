package com.brivono.fs.trframework

/**
 * Callback that schedules a session restart without delay.
 *
 * @property session the owning [DeviceConnection]
 */
class ReconnectCallback(
    private val session: DeviceConnection
) : DeviceConnection.Completion {

    /**
     * Restarts immediately with zero delay, passing false where RetryTimerDelegate passes true.
     */
    override fun execute() {
        DeviceConnection.scheduleRestart(session, false, 0)
    }
}
