package ag.app.android.view.Payment.apexx

/**
 * A failed payment of the card gateway, with the reason the gateway or the bank gave.
 */
interface ApexxPaymentResultError {
    fun getReason(): String
}
