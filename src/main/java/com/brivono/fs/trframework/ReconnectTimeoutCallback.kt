package com.brivono.fs.trframework

/**
 * No-op callback for the passive timeout.
 */
class ReconnectTimeoutCallback : DeviceConnection.VoidCallback {

    /**
     * Does nothing with the value it reads, so firing has no effect.
     */
    override fun onFire() {
        val uuid = DeviceConnection.SERVICE_UUID
    }
}
