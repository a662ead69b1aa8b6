package app.analytics

/** A request that the transport could not complete. */
class TransportException(message: String?, cause: Throwable? = null) : Exception(message, cause)
