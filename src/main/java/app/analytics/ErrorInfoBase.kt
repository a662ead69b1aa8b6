package app.analytics

/**
 * The details of an error as an analytics event: its key and its named values. Later values
 * replace earlier ones of the same name.
 */
open class ErrorInfoBase private constructor(key: AnalyticsEvent.Key, values: List<Pair<String, Any>>) :
    AnalyticsEvent(key, linkedMapOf(*values.toTypedArray())) {

    constructor(kind: AnalyticsEvent.ErrorKeys.Kind, values: Array<out Pair<String, Any>>) : this(kind, values.toList())

    constructor(key: AnalyticsEvent.ErrorKeys, values: Array<out Pair<String, Any>>) : this(key, values.toList())

    constructor(category: AnalyticsEvent.Category, vararg values: Pair<String, Any>) : this(category, values.toList())

    constructor(anonymizedLevel: AnonymizedLevel, additionalValues: Array<out Pair<String, Any>>) :
        this(anonymizedLevel, additionalValues.toList())

    /** Counters that a report adds up, by name; none unless a kind of error counts itself. */
    open val counts: Map<String, Number>
        get() = emptyMap()
}
