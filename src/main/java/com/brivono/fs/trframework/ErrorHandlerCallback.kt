package com.brivono.fs.trframework

/**
 * Records a session result on the device and reports it to an [ErrorCallback].
 *
 * @property device the [TRDevice] associated with this operation
 * @property callback the [ErrorCallback] to notify with the result
 */
class ErrorHandlerCallback(
    private val device: TRDevice,
    private val callback: DeviceConnection.ErrorCallback
) : DeviceConnection.ResultHandler {

    override fun onResult(session: DeviceConnection, state: SessionState) {
        val uuid = DeviceConnection.SERVICE_UUID

        // The current wall-clock milliseconds and the state code are recorded on the device before
        // the error is reported.
        device.lastActionTime = System.currentTimeMillis()
        device.accessCategory = state.code

        val error = TRError.fromKeyboxResponse(state)
        // Unlike ReadResultHandler, no device is passed with the error.
        DeviceConnection.notifyError(callback, error)
    }
}
