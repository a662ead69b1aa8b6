/*
 * Reads the hardware device identifier through the telephony manager and returns it as a string
 * result. Before API 26 it uses the single deprecated deviceId getter; from API 26 it asks the
 * private helper, which picks the identifier by phone type. A missing manager, a null identifier
 * and a SecurityException all end as NULL_OR_BLANK.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.StringResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder

class DeviceIdInfo(application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927517755051063L)
    }

    // From API 26 the identifier is the MEID on CDMA phones and the IMEI on GSM phones
    private fun getDeviceIdByPhoneType(): String? {
        // Any phone type other than CDMA or GSM, such as none or SIP, gives null, which read turns
        // into NULL_OR_BLANK.
        return when (getTelephonyManager()?.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA -> getTelephonyManager()?.meid
            TelephonyManager.PHONE_TYPE_GSM -> getTelephonyManager()?.imei
            else -> null
        }
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun read(): InfoResult {
        return try {
            getTelephonyManager()?.run {
                val deviceId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    @Suppress("DEPRECATION")
                    this.deviceId
                } else {
                    getDeviceIdByPhoneType()
                }

                if (deviceId != null) {
                    StringResult.wrap(StringResult.create(deviceId))
                } else {
                    Unavailable(
                        unavailableReason = Unavailable.Reason.NULL_OR_BLANK,
                    )
                }
            } ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            // A denied read permission surfaces here as a SecurityException and is reported as
            // NULL_OR_BLANK, not MISSING_PERMISSION, so callers cannot tell it from a null
            // identifier.
            Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        }
    }
}
