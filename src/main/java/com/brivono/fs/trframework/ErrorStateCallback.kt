package com.brivono.fs.trframework

/**
 * Ends the obtain-key step.
 *
 * Stops the obtain-key and operation timers and passes the result code to
 * [DeviceConnection.errorAndStop].
 *
 * @property session the owning [DeviceConnection]
 */
class ErrorStateCallback(
    private val session: DeviceConnection
) : DeviceConnection.IntCallback {

    /**
     * Both timers stop for every code, and the code, including 0, goes to errorAndStop unchanged.
     */
    override fun onStep(code: Int) {
        val stats = session.sessionState.requestStats

        stats.obtainKeyTimer.stop(true)
        stats.operationTimer.stop(true)
        DeviceConnection.errorAndStop(session, code)
    }
}
