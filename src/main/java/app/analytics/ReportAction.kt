package app.analytics

/** One event that the tracker reports (see MixpanelTracker.trackEvent). */
class ReportAction(val event: ErrorFactory)
