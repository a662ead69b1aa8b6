/*
 * Defines payment outcomes as subclasses: finished, carrying a result string, and error, carrying
 * a reason.
 */
package ag.app.android.view.Payment.apexx

sealed class ApexxPaymentResult : BaseApexxPaymentResult() {
    class Finished(@JvmField val result: String) : ApexxPaymentResult()
    class Error(@JvmField val reason: String) : ApexxPaymentResult(),
        ApexxPaymentResultError {
        override fun getReason(): String = reason
    }
}
