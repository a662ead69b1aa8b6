package com.brivono.fs.trframework

/**
 * Initiates a connection to the given [device] at [address].
 */
class ConnectAction(
    private val address: String,
    private val device: TRDevice
) : DeviceConnection.Step {

    /**
     * Connects using the given address and the device's serial-number name.
     */
    override fun apply(session: DeviceConnection) {
        session.connectTo(address, device.deviceName)
    }
}
