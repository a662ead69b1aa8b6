/*
 * Returns the SIM's group identifier level 1 as a string result when the app is allowed to read
 * it.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class GroupIdInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927590769495095L)
    }

    @SuppressLint("MissingPermission")
    override fun read(): InfoResult = if (hasPrimaryPermission || hasCarrierPrivileges) {
        getTelephonyManager()?.groupIdLevel1
            ?.let {
                StringResult.wrap(StringResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    } else {
        Unavailable(unavailableReason = Unavailable.Reason.MISSING_PERMISSION)
    }
}
