package com.brivono.fs.trframework

/**
 * Forwards session result callbacks to a [JsonSerializable] handler.
 */
class ResultForwarder(
    private val handler: JsonSerializable
) : DeviceConnection.ResultHandler {

    /**
     * Passes the session and state to the handler unchanged.
     */
    override fun onResult(session: DeviceConnection, state: SessionState) {
        val uuid = DeviceConnection.SERVICE_UUID
        handler.onResult(session, state)
    }
}
