/*
 * Turns a returned payment Intent into an ApexxResult, launching the input Intent unchanged and
 * deciding the outcome from the result code and its extras.
 */
package ag.app.android.view.Payment.apexx

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class ApexxResultContract : ActivityResultContract<Intent, ApexxResult?>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ApexxResult? {
        return intent?.let {
            var result: ApexxResult? = null

            // A cancel carrying exactly "Canceled by user" becomes CancelledByUser, and any other
            // reason, including a missing one read as "", becomes Error.
            if (resultCode == Activity.RESULT_CANCELED && intent.hasExtra("error_reason")) {
                val errorReason = intent.getStringExtra("error_reason") ?: ""
                result = if (errorReason == "Canceled by user") {
                    ApexxResult.CancelledByUser()
                } else {
                    ApexxResult.Error(errorReason)
                }
            } else if (resultCode == Activity.RESULT_OK && intent.hasExtra("payment_result")) {
                val paymentResult = intent.getStringExtra("payment_result")
                result = ApexxResult.Finished(paymentResult ?: "")
            }

            // Stays null for any other combination, such as RESULT_OK without "payment_result", or
            // when no Intent came back at all.
            result
        }
    }
}
