/*
 * Reports whether the device supports voice calls, as a boolean result.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class VoiceCapableInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-928492712627255L)
    }

    override fun read(): InfoResult {
        // The getter is gated at API 22 (LOLLIPOP_MR1), so earlier releases report
        // UNSUPPORTED_OR_DEPRECATED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // A false answer is wrapped like true; only a missing manager yields NULL_OR_BLANK.
            getTelephonyManager()?.isVoiceCapable
                ?.let { BooleanResult.wrap(BooleanResult.create(it)) }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
