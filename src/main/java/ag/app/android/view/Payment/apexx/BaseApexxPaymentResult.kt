/*
 * Abstract base type for payment results, declaring no members of its own.
 */
package ag.app.android.view.Payment.apexx

abstract class BaseApexxPaymentResult
