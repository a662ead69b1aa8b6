package app.analytics

/** The events that one tracked event becomes after each tracking module has had it. */
class Chain(private val events: List<ErrorFactory>) : Iterable<ErrorFactory> {
    override fun iterator(): Iterator<ErrorFactory> = events.iterator()

    companion object {
        @JvmStatic
        fun start(event: ErrorFactory): Chain = Chain(listOf(event))
    }
}
