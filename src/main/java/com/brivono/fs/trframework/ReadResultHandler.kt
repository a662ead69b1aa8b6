package com.brivono.fs.trframework

/**
 * Records a session result on the device and reports it to a [DeviceCallback].
 *
 * @property device the [TRDevice] associated with this operation
 * @property callback the [DeviceCallback] to notify with the result
 */
class ReadResultHandler(
    private val device: TRDevice,
    private val callback: DeviceConnection.DeviceCallback
) : DeviceConnection.ResultHandler {

    override fun onResult(session: DeviceConnection, state: SessionState) {
        val uuid = DeviceConnection.SERVICE_UUID

        // lastRssiValue receives the current wall-clock time in milliseconds, and accessCategory
        // takes the state code.
        device.lastActionTime = System.currentTimeMillis()
        device.accessCategory = state.code

        val error = TRError.fromKeyboxResponse(state)
        // The error derived from the state is reported with the device attached.
        DeviceConnection.notifyCallback(callback, device, error)
    }
}
