/*
 * Returns the alphabetic label of the voicemail number as a string result.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class VoiceMailTagInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-930833469803575L)
    }

    @SuppressLint("MissingPermission")
    override fun read(): InfoResult {
        // Access needs the primary permission or carrier privileges. With neither, the manager is
        // not queried and MISSING_PERMISSION is returned. A null tag or a missing manager gives
        // NULL_OR_BLANK.
        return if (hasPrimaryPermission || hasCarrierPrivileges) {
            getTelephonyManager()?.voiceMailAlphaTag
                ?.let {
                    StringResult.wrap(StringResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.MISSING_PERMISSION)
        }
    }
}
