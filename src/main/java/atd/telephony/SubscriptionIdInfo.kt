/*
 * Returns the subscription ID that this telephony manager is bound to, as an int result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.IntResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SubscriptionIdInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG_ALT = StringDecoder.decode(-930245059284023L)
    }

    override fun read(): InfoResult {
        // The subscriptionId getter exists from API 30 (R), so older releases get
        // UNSUPPORTED_OR_DEPRECATED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // An invalid-subscription code from the platform is wrapped like any other int; only a
            // missing manager gives NULL_OR_BLANK.
            getTelephonyManager()?.subscriptionId
                ?.let {
                    IntResult.wrap(IntResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
