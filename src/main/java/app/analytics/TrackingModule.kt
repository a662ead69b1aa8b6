package app.analytics

/** Takes part in tracking: may change, add or drop the events of a chain. */
interface TrackingModule {
    fun wrap(chain: Chain): Chain
}
