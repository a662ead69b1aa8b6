/*
 * Reads the carrier name tied to the inserted SIM and returns it as a string result, or an
 * Unavailable reason when it cannot.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class CarrierIdNameInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-930026015951927L)
    }

    override fun read(): InfoResult {
        // The SIM-specific carrier ID name getter exists only from API 29 (Q), so older releases
        // get UNSUPPORTED_OR_DEPRECATED without any call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null manager and a null name both fall to NULL_OR_BLANK; the CharSequence is
            // turned into a String before wrapping.
            getTelephonyManager()?.simSpecificCarrierIdName
                ?.let { StringResult.wrap(StringResult.create(it.toString())) }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
