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
     * The bytes are dropped, even when null, and only i is passed on.
     */
    override fun onData(i: Int, bs: ByteArray?) {
        DeviceConnection.complete(callback, i)
    }
}
