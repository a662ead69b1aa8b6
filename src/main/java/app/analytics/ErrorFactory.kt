package app.analytics

/** An event for the tracker, named by its kind. */
open class ErrorFactory(val event: Event) {
    enum class Event {
        RETRY
    }
}
