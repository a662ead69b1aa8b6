package app.analytics

/** Something that a posted task refreshes (see RefreshOrEnableViewTask). */
interface RefreshTarget {
    fun refresh()
}
