package app.analytics

/** The status and body of an HTTP response. */
class HttpResponse(val statusCode: Int, val body: String?) {
    companion object {
        /** Whether the status says the request succeeded. */
        @JvmStatic
        fun checkStatus(statusCode: Int): Boolean = statusCode in 200..299
    }
}
