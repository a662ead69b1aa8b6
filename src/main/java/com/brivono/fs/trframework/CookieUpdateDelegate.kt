package com.brivono.fs.trframework

/**
 * Receives the RTC cookie update result from [TRServer].
 *
 * @property session the owning [DeviceConnection]
 * @property callback the [IntCallback] to notify with success or error code
 */
class CookieUpdateDelegate(
    private val session: DeviceConnection,
    private val callback: DeviceConnection.IntCallback
) : TRServer.TRRtcUpdateCookieDelegate {

    /**
     * Cookie and id are stored only when e is null, and a null k is stored as is. Any error
     * completes with 39461 and leaves the previous cookie.
     */
    override fun onComplete(e: TRError?, k: ByteArray?, l: Long) {
        if (e == null) {
            val c = session.cookieState
            c.cookie = k
            c.cookieId = l
            StringUtils.logBytes(k)
            val uuid = DeviceConnection.SERVICE_UUID
            DeviceConnection.complete(callback, 0)
            return
        }
        DeviceConnection.complete(callback, 39461)
    }
}
