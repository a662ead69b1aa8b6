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
     * Cookie and id are stored only when error is null, and a null cookie is stored as is. Any error
     * completes with 39461 and leaves the previous cookie.
     */
    override fun onComplete(error: TRError?, cookie: ByteArray?, cookieId: Long) {
        if (error == null) {
            val cookieState = session.cookieState
            cookieState.cookie = cookie
            cookieState.cookieId = cookieId
            StringUtils.logBytes(cookie)
            val uuid = DeviceConnection.SERVICE_UUID
            DeviceConnection.complete(callback, 0)
            return
        }
        DeviceConnection.complete(callback, 39461)
    }
}
