/*
 * Reports whether TTY mode is supported, as a boolean result. From API 23 to 27 it reads the
 * telephony manager. From API 28 it needs either of two permissions and reads a TelecomManager
 * fetched from the application, returning MISSING_PERMISSION early when neither permission is
 * held. Before API 23 it returns UNSUPPORTED_OR_DEPRECATED.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.BooleanResult
import atd.info.InfoResult.Unavailable
import atd.util.StringDecoder
import androidx.core.content.ContextCompat

class TtyModeInfo(private val application: Application) : TelephonyInfoBase(
    application = application,
) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-928419698183223L)
    }

    private fun hasTelecomPermission(): Boolean {
        // Either permission is enough. The check runs on every read, so a later grant is picked
        // up.
        return ContextCompat.checkSelfPermission(application, StringDecoder.decode(-928063215897655L)) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(application, StringDecoder.decode(-928217834720311L)) ==
                PackageManager.PERMISSION_GRANTED
    }

    // Before API 28 the value comes from TelephonyManager, afterwards from TelecomManager
    @SuppressLint("MissingPermission")
    override fun read(): InfoResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                getTelephonyManager()?.isTtyModeSupported
            } else {
                if (hasTelecomPermission()) {
                    val telecomManager = application
                        .getSystemService(StringDecoder.decode(-928028856159287L)) as? TelecomManager
                    @Suppress("DEPRECATION")
                    telecomManager?.isTtySupported
                } else {
                    // The explicit return skips the shared wrapping below, so a missing permission
                    // is not reported as NULL_OR_BLANK.
                    return Unavailable(unavailableReason = Unavailable.Reason.MISSING_PERMISSION)
                }
            }

                ?.let {
                    // Reached with a non-null Boolean from either version branch; a null from a
                    // missing manager on either path becomes NULL_OR_BLANK.
                    BooleanResult.wrap(BooleanResult.create(it))
                }
                ?: Unavailable(unavailableReason = Unavailable.Reason.NULL_OR_BLANK)
        } else {
            Unavailable(unavailableReason = Unavailable.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }
}
