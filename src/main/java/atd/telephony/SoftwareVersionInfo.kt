/*
 * Returns the device software version string from the telephony manager when the primary
 * permission is granted.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SoftwareVersionInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927736798383159L)
    }

    @SuppressLint("MissingPermission")
    override fun read(): InfoResult = if (hasPrimaryPermission) {
        getTelephonyManager()?.deviceSoftwareVersion
            ?.let {
                StringResult.wrap(StringResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    } else {
        Unavailable(unavailableReason = Unavailable.Reason.MISSING_PERMISSION)
    }
}
