package com.brivono.fs.trframework

/**
 * Adapts a complete-callback to a [ByteCallback] by ignoring the data.
 *
 * Only the result code is passed on.
 */
class ByteNotifyAdapter(
    private val callback: DeviceConnection.IntCallback
) : DeviceConnection.ByteCallback {

    /**
     * The bytes are dropped, even when null, and only code is passed on.
     */
    override fun onData(code: Int, response: ByteArray?) {
        DeviceConnection.complete(callback, code)
    }
}
