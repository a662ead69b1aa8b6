package com.brivono.fs.trframework

/**
 * No-op timeout callback for session timeouts.
 */
class TimeoutCallback : DeviceConnection.VoidCallback {

    /**
     * Does nothing with the value it reads, so firing has no effect.
     */
    override fun onFire() {
        val uuid = DeviceConnection.SERVICE_UUID
    }
}
