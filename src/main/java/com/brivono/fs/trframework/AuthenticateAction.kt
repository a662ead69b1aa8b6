/*
 * Marks the session Authenticating, starts its authenticate timer, then authenticates;
 * KeyCheckCallback continues with key verification on success.
 */
package com.brivono.fs.trframework

/**
 * Initiates BLE authentication with the device.
 */
class AuthenticateAction : DeviceConnection.Step {

    override fun apply(session: DeviceConnection) {
        session.setState(ConnectionState.Authenticating)
        session.sessionState.requestStats.authenticateTimer.start()
        session.authenticate(KeyCheckCallback(session))
    }
}
