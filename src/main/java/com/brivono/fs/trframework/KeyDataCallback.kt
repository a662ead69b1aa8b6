package com.brivono.fs.trframework

/**
 * Receives the response to the obtain-key command.
 *
 * Parses a value from the response bytes into the session state and completes the step.
 *
 * @property session the owning [DeviceConnection]
 * @property callback the completion callback to invoke with the operation result
 */
class KeyDataCallback(
    private val session: DeviceConnection,
    private val callback: DeviceConnection.IntCallback
) : DeviceConnection.ByteCallback {

    override fun onData(code: Int, response: ByteArray?) {
        if (code != 0) {
            DeviceConnection.complete(callback, code)
            return
        }

        val connection = session
        val result: Int
        // A success with a null response becomes errorCode(39679).
        if (response == null) {
            result = connection.errorCode(39679)
        } else {
            // Six bytes at offset 2, replaced by four bytes at offset 8 when present
            connection.sessionState.rawResponse = 0L
            if (response.size - 2 >= 6) {
                connection.sessionState.rawResponse = ByteUtils.readTimeMillis(response, 2)
                if (response.size - 8 >= 4) {
                    val value = ByteUtils.readUInt32(response, 8)
                    connection.sessionState.rawResponse = value
                }
            }

            ValueFormatter.format(connection.sessionState.rawResponse)

            result = connection.errorCode(0)
        }
        DeviceConnection.complete(callback, result)
    }
}
