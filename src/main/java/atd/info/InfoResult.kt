package atd.info

/** The outcome of reading one piece of device information. */
sealed class InfoResult {

    data class Available(val value: Any) : InfoResult()

    data class Unavailable(val unavailableReason: Reason) : InfoResult() {
        enum class Reason {
            NULL_OR_BLANK,
            UNSUPPORTED_OR_DEPRECATED,
            MISSING_PERMISSION,
        }
    }

    /** Typed makers of an available value: create holds the value, wrap hands it on as a result. */
    object ResultFactories {
        object StringResult {
            fun create(value: String) = Available(value)
            fun wrap(result: Available): InfoResult = result
        }

        object BooleanResult {
            fun create(value: Boolean) = Available(value)
            fun wrap(result: Available): InfoResult = result
        }

        object IntResult {
            fun create(value: Int) = Available(value)
            fun wrap(result: Available): InfoResult = result
        }

        object LongResult {
            fun create(value: Long) = Available(value)
            fun wrap(result: Available): InfoResult = result
        }
    }
}
