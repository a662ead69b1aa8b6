/*
 * Returns the SIM's service provider name as a string result.
 */
package atd.telephony

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class SimOperatorInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-929806972619831L)
    }

    override fun read(): InfoResult {
        // An empty name from the manager is still wrapped as a result. Only null, from the name or
        // from a missing manager, maps to NULL_OR_BLANK.
        return getTelephonyManager()?.simOperatorName
            ?.let {
                StringResult.wrap(StringResult.create(it))
            }
            ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
    }
}
