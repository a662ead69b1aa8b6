package app.analytics

/** A tracker of the library's events (see MixpanelTracker). */
interface TrackingPlugin {
    fun trackEvent(error: ErrorFactory)

    fun startTiming(name: ErrorFactory.Event)

    fun setupSuperProperties()

    fun setSuperPropertiesWithCode(reason: String, code: Int)

    fun setSuperProperties(reason: String)
}
