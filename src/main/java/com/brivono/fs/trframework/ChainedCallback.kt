package com.brivono.fs.trframework

/**
 * On success, copies the cookie id from the cookie state into the session
 * state before forwarding the result to the delegate.
 *
 * @property session the owning [DeviceConnection]
 * @property callback the delegate [IntCallback] to forward the result to
 */
class ChainedCallback(
    private val session: DeviceConnection,
    private val callback: DeviceConnection.IntCallback
) : DeviceConnection.IntCallback {

    /**
     * cookieId is copied to sessionId only on code 0. The code is forwarded unchanged either way.
     */
    override fun onStep(code: Int) {
        if (code == 0) {
            val connection = session
            connection.sessionState.sessionId = connection.cookieState.cookieId
        }
        DeviceConnection.complete(callback, code)
    }
}
