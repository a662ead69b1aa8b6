package com.brivono.fs.trframework

/**
 * Action that runs [DeviceConnection.reconnect] on the session.
 */
class CompleteAction : DeviceConnection.Action {

    /**
     * Only calls reconnect on the session and holds no state of its own.
     */
    override fun apply(session: DeviceConnection) {
        session.reconnect()
    }
}
