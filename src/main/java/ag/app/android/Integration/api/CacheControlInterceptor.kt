/*
 * Rewrites the Cache-Control header of every outgoing OkHttp request according to the stored
 * internet status. When the status says offline, responses up to a week stale are accepted;
 * otherwise they count as fresh for 60 seconds. The request is then passed on down the chain.
 */
package ag.app.android.Integration.api

import ag.app.android.Control.Preferences

import android.net.TrafficStats

import com.facebook.network.connectionclass.ConnectionClassManager
import com.facebook.network.connectionclass.DeviceBandwidthSampler

import javax.inject.Inject

import okhttp3.Request
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class CacheControlInterceptor @Inject constructor() : Interceptor {
    /**
     * Set by field injection; it must be filled before the first intercept() call, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: Preferences

    init {
        val bandwidthSampler = DeviceBandwidthSampler.getInstance()
        val connectionClassMgr = ConnectionClassManager.getInstance()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Tags the socket traffic of this thread so TrafficStats counts it under this tag.
        TrafficStats.setThreadStatsTag(0x12340001)

        val request: Request
        val realChain = chain as RealInterceptorChain
        val original = realChain.request()

        val internetStatus = preferences.internetStatus
        // Offline: allow stale cached responses for up to a week
        if (internetStatus != null && !internetStatus.equals("Connected")) {
            request = original.newBuilder()
                .header("Cache-Control", "public, max-stale=604800")
                .build()
        } else {
            // A null status is treated like "Connected". header() replaces any Cache-Control value
            // the original request already carried.
            request = original.newBuilder()
                .header("Cache-Control", "public, max-age=60")
                .build()
        }

        return realChain.proceed(request)
    }
}
