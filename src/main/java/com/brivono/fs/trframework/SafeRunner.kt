package com.brivono.fs.trframework

/**
 * Wraps an [Operation] with exception isolation.
 *
 * Any exception within the wrapped operation is caught and ignored,
 * preventing it from disrupting the BLE callback chain.
 */
class SafeRunner(
    private val action: DeviceConnection.Operation
) : DeviceConnection.Action {

    override fun apply(session: DeviceConnection) {
        val operation = action
        try {
            operation.apply(session)
        } catch (e: Exception) {
            synchronized(ErrorLog::class.java) {}
        }
    }
}
