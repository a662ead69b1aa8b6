/*
 * Reads the SIM card serial number and returns it as a string result.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SimSerialInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-929879987063863L)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun read(): InfoResult {
        // No permission check comes before the call. A SecurityException thrown when access is
        // denied is caught and reported as NULL_OR_BLANK, the same as a null serial, so callers
        // cannot tell the two apart.
        return try {
            getTelephonyManager()?.simSerialNumber
                ?.let {
                    StringResult.wrap(StringResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        }
    }
}
