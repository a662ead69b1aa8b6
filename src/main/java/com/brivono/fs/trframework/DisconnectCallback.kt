package com.brivono.fs.trframework

/**
 * Handles the disconnect phase of the connection lifecycle.
 *
 * Records the result, starts the disconnect timer and disconnects the peripheral.
 *
 * @property session the owning [DeviceConnection]
 */
class DisconnectCallback(
    private val session: DeviceConnection
) : GattCallback {

    /**
     * The result is kept in currentResult. The disconnect timer started here is stopped in
     * ConnectionCallback.onDisconnected.
     */
    override fun onComplete(peripheral: UUPeripheral, error: GattResult?) {
        val sessionState = session.sessionState
        sessionState.currentResult = error

        sessionState.requestStats.disconnectTimer.start()
        session.setState(ConnectionState.Disconnecting)

        PeripheralRegistry.disconnect(peripheral)
    }
}
