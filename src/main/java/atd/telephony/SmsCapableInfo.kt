/*
 * Reports whether the device can send and receive SMS, as a boolean result.
 */
package atd.telephony

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SmsCapableInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927955841715255L)
    }

    override fun read(): InfoResult {
        // isSmsCapable is a primitive boolean, so false is a valid result and NULL_OR_BLANK means
        // no TelephonyManager was available.
        return getTelephonyManager()?.isSmsCapable
            ?.let {
                BooleanResult.wrap(BooleanResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    }
}
