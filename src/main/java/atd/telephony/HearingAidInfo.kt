/*
 * Reports whether the device supports hearing aid compatibility, as a boolean result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class HearingAidInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927809812827191L)
    }

    override fun read(): InfoResult {
        // The getter exists from API 23 (M), so earlier releases report UNSUPPORTED_OR_DEPRECATED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The getter returns a primitive boolean, so NULL_OR_BLANK can come only from a
            // missing TelephonyManager.
            getTelephonyManager()?.isHearingAidCompatibilitySupported
                ?.let {
                    BooleanResult.wrap(BooleanResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
