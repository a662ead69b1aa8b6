package app.analytics

/** An event of the library's analytics: what it is (its key) and its values by name. */
open class AnalyticsEvent(val key: Key, val attributes: Map<String, Any>) {

    /** What an event is; its id names it in a report. */
    interface Key {
        val id: String
    }

    enum class Category : Key {
        ListKeys, StatusKeys, ApiKeys;

        override val id: String get() = name
    }

    enum class ErrorKeys : Key {
        LIST_ERROR, EXCEPTION, ERROR_CODE;

        override val id: String get() = name

        /** Kinds of the plain values that an error event carries (see IntValue, IntRange). */
        enum class Kind : Key {
            INT;

            override val id: String get() = name
        }
    }
}
