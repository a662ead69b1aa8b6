package com.brivono.fs.trframework

/**
 * Wraps a [Completion] callback as a [ResultWrapper].
 *
 * @property callback the [Completion] callback to wrap
 */
class CallbackWrapper(
    private val callback: DeviceConnection.Completion
) : ResultWrapper {
    override fun run() = callback.execute()
}
