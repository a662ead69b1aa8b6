package com.brivono.fs.trframework

/**
 * Forwards the session to the scanner's [TRDeviceScanner.startConnection].
 *
 * @property action the action to forward to
 */
class ForwardAction(
    private val action: TRDeviceScanner
) : DeviceConnection.Action {

    /**
     * Lets the scanner act as a session Action, passing the session through unchanged.
     */
    override fun apply(session: DeviceConnection) {
        action.startConnection(session)
    }
}
