package app.analytics

/** How a GATT client connects: whether it asks for a larger MTU and whether it connects automatically. */
class ClientSettings(private val negotiateMtu: Boolean, private val autoConnect: Boolean) {

    fun shouldNegotiateMtu(): Boolean = negotiateMtu

    fun autoConnect(): Boolean = autoConnect

    /** How often and how long apart a failed connection is tried again. */
    class Retry(val attempts: Int, val delayMillis: Long)
}
