package app.analytics

/** Hears the MTU that a GATT connection agreed on. */
interface MtuListener {
    fun notifyMtu(mtu: Int)
}
