/*
 * Returns the SIM state code from the telephony manager as an int result.
 */
package atd.telephony

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.IntResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SimStateInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG_ALT = StringDecoder.decode(-930099030395959L)
    }

    override fun read(): InfoResult {
        // The raw TelephonyManager SIM_STATE_* constant is passed through without mapping; only a
        // missing manager gives NULL_OR_BLANK.
        return getTelephonyManager()?.simState
            ?.let {
                IntResult.wrap(IntResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    }
}
