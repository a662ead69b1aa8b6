package app.analytics

/** Where an exception of a report came from, as the report names it. */
interface ExceptionTextSource {
    fun map(): String
}
