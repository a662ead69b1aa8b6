/*
 * Returns the integer carrier ID of the inserted SIM as an int result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.IntResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SimCarrierIdInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG_ALT = StringDecoder.decode(-929953001507895L)
    }

    override fun read(): InfoResult {
        // simSpecificCarrierId exists only from API 29 (Q), so older releases get
        // UNSUPPORTED_OR_DEPRECATED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The int is wrapped as is, so an unknown-carrier code from the platform becomes a
            // normal result; only a missing manager gives NULL_OR_BLANK.
            getTelephonyManager()?.simSpecificCarrierId
                ?.let { IntResult.wrap(IntResult.create(it)) }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
