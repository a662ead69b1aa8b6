package com.brivono.fs.trframework

/**
 * Forwards session result callbacks to the scanner's [TRDeviceScanner.handleConnectionError].
 */
class ResultForwarder(
    private val handler: TRDeviceScanner
) : DeviceConnection.ResultHandler {

    /**
     * Passes the session and state to the handler unchanged.
     */
    override fun onResult(session: DeviceConnection, state: SessionState) {
        val uuid = DeviceConnection.SERVICE_UUID
        handler.handleConnectionError(session, state)
    }
}
