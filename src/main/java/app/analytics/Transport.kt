package app.analytics

/** Sends the library's HTTP requests (see OkHttpTransport). */
interface Transport {
    enum class HttpMethod {
        GET, POST, PUT, DELETE
    }

    @Throws(TransportException::class)
    fun execute(url: String, body: String?, method: HttpMethod, auth: String?): HttpResponse

    @Throws(TransportException::class)
    fun executeWithoutBody(url: String, method: HttpMethod, auth: String?): HttpResponse

    @Throws(TransportException::class)
    fun executeAsync(url: String, method: HttpMethod, auth: String?): () -> HttpResponse

    @Throws(TransportException::class)
    fun executeRequest(url: String, contentType: String, body: String?, method: HttpMethod, auth: String?): HttpResponse
}
