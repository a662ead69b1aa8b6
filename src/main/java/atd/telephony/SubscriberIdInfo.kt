/*
 * Reads the subscriber identity from the telephony manager and returns it as a string result.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SubscriberIdInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-930172044839991L)
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun read(): InfoResult {
        // No permission is checked first. A SecurityException on denied access is caught and, like
        // a null ID or a missing manager, reported as NULL_OR_BLANK rather than
        // MISSING_PERMISSION.
        return try {
            getTelephonyManager()?.subscriberId
                ?.let {
                    StringResult.wrap(StringResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        }
    }
}
