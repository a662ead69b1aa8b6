/*
 * Builds outgoing HTTP calls in two stages: ApiRequest.Builder collects the URL, method, body,
 * content type and headers, checks them and adds the fixed SDK headers, then buildRequest turns
 * the result into an OkHttp Request. The header map created in the builder is handed over by
 * reference, and buildRequest writes the auth and session headers into that same map. When a
 * GatewayConfig is given, requests on the fixed API host are redirected to the first configured
 * backend URL. Without one, only the bearer token is added.
 */
package com.quadarix.mapssdk

import android.text.TextUtils
import java.io.File
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST

internal class ApiRequest private constructor() {

    lateinit var url: String
    var tag: String? = null
    var cacheable = false
    var cacheFile: File? = null
    var lastModified: String? = null
    var method: HttpMethod = HttpMethod.GET
    var body: String? = null
    lateinit var contentType: ContentType
    lateinit var headers: MutableMap<String, String>

    fun buildRequest(config: GatewayConfig?): Request {
        // The local copy shadows the property, so the host rewrite below never changes the stored
        // url.
        var url = url

        val reqBuilder = Request.Builder()

        // A missing body becomes an empty string. The built body is sent only for POST, and for
        // DELETE when a body was set.
        val httpBody = body ?: ""
        val mediaType: MediaType? = contentType.mediaType.toMediaTypeOrNull()
        val body = httpBody.toRequestBody(mediaType)

        if (config != null) {
            // backendUrls must have at least one entry, or indexing it throws.
            if (url.startsWith("https://api.quadarix.com") || url.startsWith(config.backendUrls[0])) {
                val bearer = config.backendUrls[0]
                if (QuadaRix.getAuthToken() != null && !QuadaRix.getAuthToken().isEmpty()) {
                    headers["Authorization"] = "Bearer " + QuadaRix.getAuthToken()
                }
                // A URL on the fixed host has that prefix swapped for the first backend URL. A URL
                // already on the backend URL is left as it is.
                url = url.replace("https://api.quadarix.com", bearer)
            }

            val sessionToken = config.sessionToken
            if (sessionToken != null) {
                headers["X-Session-Token"] = sessionToken
            }
        } else {
            // Without a config there is no rewrite and no session token, only the bearer header.
            if (url.startsWith("https://api.quadarix.com") && QuadaRix.getAuthToken() != null && !QuadaRix.getAuthToken().isEmpty()) {
                headers["Authorization"] = "Bearer " + QuadaRix.getAuthToken()
            }
        }
        when (method) {
            HttpMethod.POST -> reqBuilder.method("POST", body)
            HttpMethod.DELETE -> if (this.body != null) {
                reqBuilder.method("DELETE", body)
            } else {
                reqBuilder.method("DELETE", EMPTY_REQUEST)
            }
            else -> reqBuilder.method("GET", null)
        }


        reqBuilder.url(url)
        reqBuilder.tag(tag)
        reqBuilder.headers(headers.toHeaders())
        return reqBuilder.build()
    }

    class Builder(private val url: String) {
        var tag: String = ""
        private var cacheFile: File? = null
        @JvmField var method: HttpMethod? = null
        var lastModified: String? = null
        @JvmField var body: String? = null
        @JvmField var contentType: ContentType? = null
        private val headers: MutableMap<String, String> = HashMap()
        var authConfig: MPBookingAuthConfig? = null

        fun setCacheFile(urlString: String, fileNamePrefix: String): Builder {
            CacheHelper.ensureCache()
            cacheFile = CacheHelper.createCacheFile(urlString, fileNamePrefix)
            return this
        }

        fun build(): ApiRequest {

            // An empty url fails with IllegalStateException before any defaults are applied.
            check(!TextUtils.isEmpty(url)) { "A url must be set" }

            if (method == null) {
                method = HttpMethod.GET
            }
            if (contentType == null) {
                contentType = ContentType.JSON
            }

            // Only POST requires a body, and a missing one throws IllegalArgumentException.
            if (method!!.requiresBody) {
                requireNotNull(body) { "The method: " + method!!.name + "requires a body, but none was set" }
            }

            headers["Accept-Encoding"] = "gzip"
            headers["QuadaRix-SDK-Version"] = "Android/3.12.1"
            if (cacheFile != null) {
                CacheHelper.ensureCache()
                val lmStr = CacheHelper.formatLastModified(cacheFile)
                if (lmStr.isNotEmpty()) {
                    headers["If-Modified-Since"] = lmStr
                }
            }
            // This runs after the cache-file date is set, so an explicit lastModified wins over
            // it.
            if (lastModified != null) {
                headers["If-Modified-Since"] = lastModified!!
            }
            if (authConfig != null) {
                headers["user-access-token"] = authConfig!!.accessToken
                if (authConfig!!.providerTenantId != null) {
                    headers["provider-tenantid"] = authConfig!!.providerTenantId
                }
            }

            val request = ApiRequest()
            request.url = url
            request.tag = tag
            request.cacheFile = cacheFile
            request.lastModified = lastModified
            request.method = method!!
            request.body = body
            request.contentType = contentType!!
            request.headers = headers

            return request
        }
    }

    /**
     * requiresBody drives the body check in Builder.build, and only POST sets it.
     */
    enum class HttpMethod(val requiresBody: Boolean) {
        GET(false), POST(true), DELETE(false)
    }

    enum class ContentType(val mediaType: String) {
        JSON("application/json")
    }
}
