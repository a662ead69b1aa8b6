/*
 * Reports whether a SIM card is present, as a boolean result.
 */
package atd.telephony

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class IccCardInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927663783939127L)
    }

    override fun read(): InfoResult {
        // hasIccCard returns a primitive boolean, so NULL_OR_BLANK appears only when no
        // TelephonyManager was obtained.
        return getTelephonyManager()?.hasIccCard()
            ?.let { BooleanResult.wrap(BooleanResult.create(it)) }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    }
}
