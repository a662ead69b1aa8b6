package app.analytics

/** Takes each analytics event that the library reports. */
interface EventReporter {
    fun report(event: AnalyticsEvent): AnalyticsEvent
}
