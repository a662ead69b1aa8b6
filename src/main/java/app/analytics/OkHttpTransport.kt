/*
 * Sends HTTP requests through one OkHttp client that is configured once in the constructor, and
 * returns the status and body as an HttpResponse. Every public entry point ends in executeRequest.
 * That method builds a Call in buildCall, runs it synchronously and turns the Response into an
 * HttpResponse in handleResponse. Cookies set by responses stay in one cookie jar and are sent on
 * later requests to the same host for the life of the instance. Failures of any kind, including a
 * 503 status, reach the caller as TransportException.
 */
package app.analytics

import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.bouncycastle.util.encoders.Base64
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Timeouts are in milliseconds. A null environments list means no certificate pinning, and
 * useDefaultSpecs keeps OkHttp's default connection specs instead of the single TLS spec.
 */
class OkHttpTransport @JvmOverloads constructor(
    environments: List<com.assaabloy.mobilekeys.api.tsm.Environment>? = null,
    connectTimeout: Int = DEFAULT_CONNECT_TIMEOUT,
    readTimeout: Int = DEFAULT_READ_TIMEOUT,
    writeTimeout: Int = DEFAULT_WRITE_TIMEOUT,
    useDefaultSpecs: Boolean = false
) : Transport {
    companion object {
        private val CHARSET: Charset = Charset.forName(
            u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                "",
                (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed59).toChar(),
                (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93bf).toChar()
            )
        )
        @JvmField
        val TAG: String = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
            "",
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed0e).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x94825367.toInt()).toChar(),
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed20).toChar()
        )
        /**
         * Parsed with toMediaTypeOrNull, so it is null if the built string is not a valid media
         * type; buildCall uses it only for a non-empty body whose contentType equals a second
         * built string.
         */
        private val MEDIA_TYPE = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
            "",
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006edb0).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x948253a9.toInt()).toChar(),
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93b5).toChar()
        ).toMediaTypeOrNull()
        /**
         * Defaults in milliseconds: 6 s to connect, 5 s per write and 15 s per read.
         */
        const val DEFAULT_CONNECT_TIMEOUT = 6000
        const val DEFAULT_WRITE_TIMEOUT = 5000
        const val DEFAULT_READ_TIMEOUT = 15000
    }

    private val logger: Logger = LoggerFactory.getLogger(OkHttpTransport::class.java)
    /**
     * Created per transport, so all calls on this instance share cookies and the cookies are lost
     * with it.
     */
    private val cookieJar = InMemoryCookieJar()
    private val client = OkHttpClient.Builder()
        .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .cookieJar(cookieJar)
        .apply {
            // Keeping only the MODERN_TLS spec leaves out cleartext, so OkHttp rejects plain http
            // URLs unless useDefaultSpecs is true.
            if (!useDefaultSpecs) {
                connectionSpecs(listOf(spec(ConnectionSpec.MODERN_TLS)))
            }
            // Pinning covers only the listed hosts; requests to any other host are not pinned.
            environments?.run {
                certificatePinner(pins(this))
            }
        }
        .build()
        .also {
            u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                "",
                (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x948253f7.toInt()).toChar(),
                (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534a.toInt()).toChar()
            )
        }

    /**
     * Copies every setting of the given spec through a builder, giving an equivalent
     * ConnectionSpec.
     */
    private fun spec(spec: ConnectionSpec) = ConnectionSpec.Builder(spec).build()

    /**
     * Each environment pins its host to its public key. CertificatePinner.Builder.add rejects
     * strings not in OkHttp's pin format, so a bad entry fails while the client is built in the
     * constructor.
     */
    private fun pins(environments: List<com.assaabloy.mobilekeys.api.tsm.Environment>) =
        CertificatePinner.Builder().apply {
            environments.forEach { environment -> add(environment.host(), environment.publicKey()) }
        }.build()

    private fun buildCall(
        method: Transport.HttpMethod,
        url: URL,
        contentType: String,
        bodyString: String?,
        authHeaderValue: String?
    ): Call {

        // Both headers carry the contentType value, whatever the method or body.
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
            .addHeader(
                u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                    "",
                    (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed76).toChar(),
                    (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f933c).toChar(),
                    (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x94825349.toInt()).toChar()
                ), contentType
            )
            .addHeader(
                u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                    "",
                    (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713ccf).toChar(),
                    (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534b.toInt()).toChar()
                ), contentType
            )
        // GET never carries a body, and a null body gives no body for any method. OkHttp's
        // method() then throws for methods that require a body, such as POST, and executeRequest
        // wraps that in TransportException.
        val requestBody = if (method == Transport.HttpMethod.GET || bodyString == null) {
            null
        } else {
            (if (bodyString.isEmpty() || contentType != u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                    "",
                    (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed4a).toChar(),
                    (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93f9).toChar(),
                    (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534e.toInt()).toChar()
                )
            ) {
                // An empty body, or a contentType other than the built one, takes the caller's
                // contentType as given, and a null media type if it does not parse; otherwise
                // MEDIA_TYPE is used.
                contentType.toMediaTypeOrNull()

            } else {
                MEDIA_TYPE
            }).let { RequestBody.create(it, bodyString) }
        }

        val request: Request = requestBuilder.method(method.name, requestBody)
            .apply {
                // An explicit auth value wins. Because addHeader returns the builder, the elvis
                // branch runs only when authHeaderValue is null.
                authHeaderValue?.let {
                    addHeader(
                        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                            "",
                            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c2e).toChar(),
                            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c48).toChar()
                        ), authHeaderValue
                    )
                } ?: url.userInfo?.let {
                    // User info from the URL is encoded in CHARSET and then Base64. For a:b, if
                    // CHARSET gives the three ASCII bytes, the result is YTpi, which is sent after
                    // prefix; a URL without user info adds no header.
                    val encoded = Base64.encode(it.toByteArray(CHARSET))
                    val prefix = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                        "",
                        (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x94825393.toInt()).toChar(),
                        (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f9347).toChar(),
                        (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed22).toChar()
                    )
                    addHeader(
                        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                            "",
                            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482535c.toInt()).toChar(),
                            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93e9).toChar(),
                            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed25).toChar()
                        ), prefix + String(encoded, CHARSET)
                    )
                }
            }
            .build()
        val call = client.newCall(request)
        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f9360).toChar(),
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed21).toChar()
        )
        return call
    }

    /**
     * string() reads the whole body and closes it; a response without a body gives null.
     */
    private fun handleResponse(response: Response, url: URL): HttpResponse {
        val statusCode = response.code
        val body = response.body?.string()
        // logResponse passes the code to HttpResponse.checkStatus before the 503 test, so whatever
        // that check does happens first.
        logResponse(url, statusCode, body)
        // Apart from checkStatus, only 503 raises here; every other code, including other 4xx and
        // 5xx, returns as an HttpResponse for the caller to inspect.
        if (statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            throw TransportException(
                u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                    "",
                    (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713ce1).toChar(),
                    (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93be).toChar()
                )
            )
        }
        return HttpResponse(statusCode, body)
    }

    private fun logResponse(url: URL, statusCode: Int, responseBody: String?) {
        HttpResponse.checkStatus(statusCode)
        url.toString()
    }

    private fun logRequest(
        url: String?,
        requestBodyString: String?,
        method: Transport.HttpMethod
    ) {
        method.name
        requestBodyString?.run { sanitizeBody(requestBodyString) }
    }

    // Removes the access token and push id from the nested object; null if the body cannot be parsed.
    private fun sanitizeBody(body: String?): String? = body?.run {
        // The case-insensitive text search is a cheap pre-check: a body that mentions neither name
        // is returned unparsed and unchanged.
        body.contains(EndpointApiProperty.ACCESS_TOKEN.toString(), true).let { isAccessToken ->
            body.contains(EndpointApiProperty.PUSH_ID.toString(), true) || isAccessToken
        }.let { isSensitive ->
            if (!isSensitive) body else try {
                // A body that is not a JSON object makes asJsonObject throw, and the catch turns
                // that into null.
                val element = Gson().fromJson<JsonElement>(body, JsonElement::class.java)
                element.asJsonObject.apply {
                    // If the nested member is absent, Gson returns the body reserialized with
                    // nothing removed; a member that is not an object throws and gives null.
                    this.get(
                        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
                            "",
                            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x94825387.toInt()).toChar(),
                            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534c.toInt()).toChar()
                        )
                    )?.let {
                        removeSensitiveFields(it.asJsonObject)
                    }
                }.toString()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Removal matches the names exactly, unlike the case-insensitive check in sanitizeBody; absent
     * keys and a null object are no-ops.
     */
    private fun removeSensitiveFields(json: JsonObject?) {
        json?.apply {
            this.remove(EndpointApiProperty.ACCESS_TOKEN.toString())
            this.remove(EndpointApiProperty.PUSH_ID.toString())
        }
    }

    /**
     * Sends body with a fixed built content type; a null body follows the rules in buildCall.
     */
    @Throws(TransportException::class)
    override fun execute(
        url: String,
        body: String?,
        method: Transport.HttpMethod,
        auth: String?
    ): HttpResponse = executeRequest(
        url,
        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713cfb).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534d.toInt()).toChar()
        ),
        body,
        method,
        auth
    )

    /**
     * Always sends no body, with its own built content type, so it suits methods that allow an
     * empty request, such as GET or DELETE, but not POST.
     */
    @Throws(TransportException::class)
    override fun executeWithoutBody(
        url: String,
        method: Transport.HttpMethod,
        auth: String?
    ): HttpResponse = executeRequest(
        url,
        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713cae).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534f.toInt()).toChar()
        ),
        null,
        method,
        auth
    )

    /**
     * Nothing is sent until the returned function is invoked. It then runs executeWithoutBody on
     * the calling thread, so exceptions surface at that call and not here.
     */
    @Throws(TransportException::class)
    override fun executeAsync(
        url: String,
        method: Transport.HttpMethod,
        auth: String?
    ): () -> HttpResponse = { executeWithoutBody(url, method, auth) }

    @Throws(TransportException::class)
    override fun executeRequest(
        url: String,
        contentType: String,
        body: String?,
        method: Transport.HttpMethod,
        auth: String?
    ): HttpResponse = logRequest(url, body, method).run {
        try {
            // A malformed url throws here and is wrapped the same way as network errors.
            val URL = URL(url)
            buildCall(method, URL, contentType, body, auth)
                .execute()
                .run { handleResponse(this, URL) }
        } catch (e: Exception) {
            // Every exception is wrapped, including the TransportException from a 503, which
            // therefore arrives as the cause of a new TransportException.
            throw TransportException(e.message, e)
        }
    }
}
