/*
 * Turns a serialized key record into an AesCtrHmacAeadKey and, in the companion, offers a Compose
 * bitmap factory, a connectivity check and a shared instance. zza checks the record's type URL,
 * decodes its bytes and requires version 0. It then validates each size, hash and prefix field
 * into a zzdg builder, and passes the built zzdk parameters with the two key byte fields to a zzcz
 * builder. Any failed check throws rather than returning a partial key.
 */
package ag.app.android.Utils

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics

import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Api26Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.toBitmapConfig

import com.google.android.gms.internal.firebase_auth_api.zzafx
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.android.gms.internal.firebase_auth_api.zzcz
import com.google.android.gms.internal.firebase_auth_api.zzdg
import com.google.android.gms.internal.firebase_auth_api.zzdh
import com.google.android.gms.internal.firebase_auth_api.zzdi
import com.google.android.gms.internal.firebase_auth_api.zzdk
import com.google.android.gms.internal.firebase_auth_api.zzdp
import com.google.android.gms.internal.firebase_auth_api.zzjg
import com.google.android.gms.internal.firebase_auth_api.zzkt
import com.google.android.gms.internal.firebase_auth_api.zzkv
import com.google.android.gms.internal.firebase_auth_api.zznz
import com.google.android.gms.tasks.zzs
import com.google.firebase.perf.util.Clock
import com.brivono.fs.trframework.AesCtrHmacAeadKey

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

class NetworkUtils : zzjg {

    companion object {
        // Creates an ARGB_8888 bitmap with alpha in the sRGB color space.
        @JvmStatic
        fun createImageBitmap(width: Int, height: Int): ImageBitmap {
            val colorSpace: Rgb = ColorSpaces.Srgb
            val bitmapConfig = ImageBitmapConfig.Argb8888.toBitmapConfig()
            val bitmap: Bitmap
            // Only API 26 and up receive the sRGB color space. The older path passes the config
            // alone and then sets alpha with setHasAlpha, so both paths yield a bitmap with alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bitmap = Api26Bitmap.createBitmap(width, height, ImageBitmapConfig.Argb8888, true, colorSpace)
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return AndroidImageBitmap(bitmap)
        }

        @JvmStatic
        fun isConnected(context: Context?): Boolean {
            var connected = false
            context?.let {
                val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                connected = networkInfo?.isConnected == true
            }
            return connected
        }

        /**
         * Exposed to Java as a static field, usable wherever a zzjg is expected.
         */
        @JvmField
        val instance = NetworkUtils()
    }

    override fun zza(keyProto: zzkv): AesCtrHmacAeadKey {
        zzdp.zzc
        val keyFormat = keyProto

        // The type URL is checked before any decoding, so a record of another key type never
        // reaches zznz.zzd.
        if ((keyFormat as zzkt).zza != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to " + "AesCtrHmacAeadProtoSerialization.parseKey")
        }

        try {
            val format = zznz.zzd(keyFormat.zzc, zzafx.zza)
            if (format.zza() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val keyBuilder = zzdg()
            val size = format.zze().zzg().zzd()
            // Only 16, 24 or 32 pass: 24 is stored in keyBuilder.zza, while 20 throws with the
            // size in the message.
            when (size) {
                16 -> keyBuilder.zza = size
                24 -> keyBuilder.zza = size
                32 -> keyBuilder.zza = size
                else -> throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        size
                    )
                )
            }
            format.zzf().zzg().zzd().also {
                // The bound is inclusive: 16 is accepted and 15 throws.
                if (it >= 16) {
                    keyBuilder.zzb=it
                } else {
                    throw InvalidAlgorithmParameterException(
                        String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", it)
                    )
                }
            }
            format.zzf().zzf().zza().also {
                // A tag size of 10 is accepted and 9 throws.
                if (it < 10) {
                    throw GeneralSecurityException(
                        java.lang.String.format("Invalid tag size in bytes %d; must be at least 10 bytes", it)
                    )
                } else {
                    keyBuilder.zzc=it
                }
            }
            val hashType = format.zzf().zzf().zzf()
            // Values 3 to 7 each pick a zzdh member. Any other value throws, with
            // Clock.zza(hashType) supplying the text of the message.
            when (hashType) {
                3 -> keyBuilder.zzd= zzdh.zza
                4 -> keyBuilder.zzd= zzdh.zzd
                5 -> keyBuilder.zzd= zzdh.zzc
                6 -> keyBuilder.zzd= zzdh.zze
                7 -> keyBuilder.zzd= zzdh.zzb
                else -> throw GeneralSecurityException("Unable to parse HashType: " + Clock.zza(hashType))
            }

            // Ordinals 1 to 4 are mapped, and ordinal 0 or anything above 4 throws.
            when (keyFormat.zze.ordinal) {
                1 -> keyBuilder.zze=zzdi.zza
                2 -> keyBuilder.zze=zzdi.zzb
                3 -> keyBuilder.zze=zzdi.zzc
                4 -> keyBuilder.zze=zzdi.zzb
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + keyFormat.zze.zza())
            }

            // Every path reaching here has set zza through zze on keyBuilder, because each check
            // above either assigns its field or throws.
            val parameters: zzdk = keyBuilder.zzf()
            val aeadKeyBuilder = zzcz()
            aeadKeyBuilder.zza=parameters
            aeadKeyBuilder.zzb=zzs.zzb(format.zze().zzg().zzq())
            aeadKeyBuilder.zzc=zzs.zzb(format.zzf().zzg().zzq())
            aeadKeyBuilder.zzd=keyFormat.zzf
            return aeadKeyBuilder.zze()
        } catch (e: zzags) {
            // InvalidAlgorithmParameterException is a subclass of GeneralSecurityException, so
            // every failure after the type URL check, decoding included, surfaces as a
            // GeneralSecurityException.
            throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
        }
    }
}
