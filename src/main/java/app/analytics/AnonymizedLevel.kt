package app.analytics

/** How much of an error's detail a report may carry. */
enum class AnonymizedLevel : AnalyticsEvent.Key {
    Defaults;

    override val id: String get() = name
}
