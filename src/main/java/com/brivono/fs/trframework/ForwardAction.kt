package com.brivono.fs.trframework

/**
 * Forwards the session to a [JsonSerializable] action's [JsonSerializable.step] method.
 *
 * @property action the action to forward to
 */
class ForwardAction(
    private val action: JsonSerializable
) : DeviceConnection.Action {

    /**
     * Lets a JsonSerializable act as a session Action, passing the session through unchanged.
     */
    override fun apply(session: DeviceConnection) {
        action.step(session)
    }
}
