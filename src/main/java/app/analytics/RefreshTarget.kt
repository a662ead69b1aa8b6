package app.analytics

/** Something that a posted task refreshes (see ExternalLambda0). */
interface RefreshTarget {
    fun refresh()
}
