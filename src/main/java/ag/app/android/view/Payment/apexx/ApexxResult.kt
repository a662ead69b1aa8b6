/*
 * Payment outcome: finished with result text, cancelled by user, or failed.
 */
package ag.app.android.view.Payment.apexx

sealed class ApexxResult {

    class Finished(val result: String) : ApexxResult()

    class CancelledByUser : ApexxResult()

    class Error(val reason: String) : ApexxResult()
}
