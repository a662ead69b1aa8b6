package app.analytics

/** A retry after the error with the given code. */
class RetryEvent(val code: Int) : ErrorFactory(Event.RETRY)
