/*
 * Base class for the telephony readers. It looks up the TelephonyManager once at construction and
 * exposes it alongside permission and privilege checks that subclasses consult before reading. The
 * checks are recomputed on every access, so a permission granted later takes effect on the next
 * read.
 */
package atd.telephony

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import atd.info.InfoProvider
import atd.util.StringDecoder

abstract class TelephonyInfoBase(
    private val application: Application,
) : InfoProvider() {
    /**
     * The as? cast yields null if the service is absent or of another type, and subclasses turn
     * that null into an Unavailable result.
     */
    private val telephonyManager = application
        .getSystemService(StringDecoder.decode(-930318073728055L)) as? TelephonyManager

    /**
     * The carrier privilege check needs API 22, so below that level, or with no manager, this is
     * false.
     */
    val hasCarrierPrivileges: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                telephonyManager?.hasCarrierPrivileges() ?: false

    /**
     * This is false before API 26 even when the permission is granted.
     */
    val hasPermissionFromApi26: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                ContextCompat.checkSelfPermission(application, StringDecoder.decode(-930618721438775L)) ==
                PackageManager.PERMISSION_GRANTED

    val hasSecondaryPermission: Boolean
        get() = ContextCompat.checkSelfPermission(application, StringDecoder.decode(-930498462354487L)) ==
                PackageManager.PERMISSION_GRANTED

    val hasPrimaryPermission: Boolean
        get() = ContextCompat.checkSelfPermission(application, StringDecoder.decode(-930343843531831L)) ==
                PackageManager.PERMISSION_GRANTED

    fun getTelephonyManager(): TelephonyManager? = telephonyManager

    val isCdmaPhone: Boolean
        get() = telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_CDMA
}
