/*
 * Records the obtain-key step, starts its timer and sends ObtainKeyExecute.
 */
package com.brivono.fs.trframework

/**
 * Sends the obtain-key command to the device.
 */
class ObtainKeyAction : DeviceConnection.Operation {

    override fun apply(session: DeviceConnection) {
        val sessionState = session.sessionState
        sessionState.state = SessionStep.ObtainKey
        sessionState.requestStats.obtainKeyTimer.start()

        val callback = ErrorStateCallback(session)
        val command = DeviceCommand(ProtocolCommand.ObtainKeyExecute)
        session.keyRequested = false

        // KeyDataCallback parses the reply, then ErrorStateCallback stops both timers and passes
        // the code, even 0, to errorAndStop.
        session.sendCommand(command, KeyDataCallback(session, callback))
    }
}
