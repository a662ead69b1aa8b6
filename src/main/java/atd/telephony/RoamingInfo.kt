/*
 * Reports whether the device is currently roaming on its network, as a boolean result.
 */
package atd.telephony

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class RoamingInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927882827271223L)
    }

    override fun read(): InfoResult {
        // False is a real answer and is wrapped like true; NULL_OR_BLANK comes only from a missing
        // TelephonyManager.
        return getTelephonyManager()?.isNetworkRoaming
            ?.let {
                BooleanResult.wrap(BooleanResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    }
}
