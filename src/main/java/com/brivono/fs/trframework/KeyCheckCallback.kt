package com.brivono.fs.trframework

/**
 * Continues after authentication: runs [DeviceConnection.verifyKey] and then
 * [DeviceConnection.onAuthorized], ending the step on any non-zero result.
 *
 * @property session the [DeviceConnection] performing verification
 */
class KeyCheckCallback(
    private val session: DeviceConnection
) : DeviceConnection.IntCallback {

    /**
     * A non-zero code at either stage stops the session with that code. onAuthorized runs only
     * when both stages return 0.
     */
    override fun onStep(code: Int) {
        if (code != 0) {
            DeviceConnection.errorAndStop(session, code)
            return
        }
        // Authentication succeeded, now verify the key
        DeviceConnection.verifyKey(session, object : DeviceConnection.IntCallback {
            override fun onStep(code: Int) {
                if (code != 0) {
                    DeviceConnection.errorAndStop(session, code)
                    return
                }
                DeviceConnection.onAuthorized(session)
            }
        })
    }
}
