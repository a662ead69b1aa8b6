package app.analytics

/** Writes a throwable as text for an error report: its class and message, then each cause's. */
object ThrowableFormatter {
    @JvmStatic
    fun format(throwable: Throwable): String {
        val text = StringBuilder()
        var current: Throwable? = throwable
        while (current != null) {
            if (text.isNotEmpty()) text.append(" <- ")
            text.append(current.javaClass.name)
            current.message?.let { text.append(": ").append(it) }
            current = current.cause?.takeIf { it !== current }
        }
        return text.toString()
    }
}

internal fun format(throwable: Throwable): String = ThrowableFormatter.format(throwable)
