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

    override fun onData(i: Int, bs: ByteArray?) {
        if (i != 0) {
            DeviceConnection.complete(callback, i)
            return
        }

        val connection = session
        val a: Int
        // A success with a null response becomes errorCode(39679).
        if (bs == null) {
            a = connection.errorCode(39679)
        } else {
            // Six bytes at offset 2, replaced by four bytes at offset 8 when present
            connection.sessionState.rawResponse = 0L
            if (bs.size - 2 >= 6) {
                connection.sessionState.rawResponse = ByteUtils.readTimeMillis(bs, 2)
                if (bs.size - 8 >= 4) {
                    val value = ByteUtils.readUInt32(bs, 8)
                    connection.sessionState.rawResponse = value
                }
            }

            ValueFormatter.format(connection.sessionState.rawResponse)

            a = connection.errorCode(0)
        }
        DeviceConnection.complete(callback, a)
    }
}
