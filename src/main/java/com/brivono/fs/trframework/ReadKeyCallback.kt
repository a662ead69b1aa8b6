package com.brivono.fs.trframework

/**
 * Handles the result of preparing a command.
 *
 * On success, sends the command, stores the counter from its response and
 * builds the key block in the cookie state.
 *
 * @property session the owning [DeviceConnection]
 * @property callback the completion callback to invoke with the operation result
 */
class ReadKeyCallback(
    private val session: DeviceConnection,
    private val callback: DeviceConnection.IntCallback
) : DeviceConnection.KeyCallback {

    /**
     * A non-zero code from preparation ends the step with that code, and the command is never sent.
     */
    override fun onWritten(code: Int, next: DeviceCommand) {
        if (code != 0) {
            DeviceConnection.complete(callback, code)
            return
        }
        // Send the prepared command and handle its response
        session.sendCommand(next, object : DeviceConnection.ByteCallback {
            override fun onData(code: Int, response: ByteArray?) {
                if (code != 0) {
                    DeviceConnection.complete(this@ReadKeyCallback.callback, code)
                    return
                }

                val connection = this@ReadKeyCallback.session
                var result: Int
                val uuid = DeviceConnection.SERVICE_UUID

                // A success with no bytes becomes errorCode(39679).
                if (response == null) {
                    result = connection.errorCode(39679)
                    DeviceConnection.complete(this@ReadKeyCallback.callback, result)
                    return
                }

                // Store the counter from the response
                val cookieState = connection.cookieState
                // In mode 4, any successful response sets modeConfirmed.
                if (cookieState.mode == 4) {
                    cookieState.modeConfirmed = true
                }
                // The counter is read as an unsigned 32-bit value starting at byte 2 of the
                // response.
                cookieState.counter = ByteUtils.readUInt32(response, 2)

                // Build the 16-byte key block: big-endian counter followed by a 12-byte token,
                // or the token alone otherwise
                val state = connection.cookieState
                val store = KeyManager.current as CredentialStore
                val counter = state.counter
                val token = store.getDecryptedKpinToken()
                // With no token, keyBlock becomes null and the step still completes with code 0.
                val keyBlock: ByteArray? = if (token != null) {
                    val byteArray = ByteArray(16)
                    var offset: Int
                    // Only a 12-byte token gets the counter prefix. For example, counter
                    // 0x01020304 gives bytes 01 02 03 04 followed by the token. Other sizes are
                    // copied from offset 0, and more than 16 bytes makes arraycopy throw.
                    if (token.size == 12) {
                        offset = 4
                        // The counter must fit in 0..4294967295 to fill four bytes. Out-of-range
                        // values throw IllegalArgumentException.
                        if (counter < 0L) {
                            throw IllegalArgumentException(ByteUtils.describeOutOfBounds(counter, 0L, '<'))
                        }
                        if (counter > 4294967295L) {
                            throw IllegalArgumentException(ByteUtils.describeOutOfBounds(counter, 4294967295L, '>'))
                        }
                        byteArray[3] = (counter and 0xffL).toByte()
                        byteArray[2] = ((counter and 0xff00L) shr 8).toByte()
                        byteArray[1] = ((counter and 0xff0000L) shr 16).toByte()
                        byteArray[0] = (((counter and 0xff000000L) shr 24)).toByte()
                    } else {
                        offset = 0
                    }
                    System.arraycopy(token, 0, byteArray, offset, token.size)
                    byteArray
                } else {
                    null
                }
                state.keyBlock = keyBlock

                result = connection.errorCode(0)
                DeviceConnection.complete(this@ReadKeyCallback.callback, result)
            }
        })
    }
}
