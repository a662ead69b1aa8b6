package androidx.compose.ui.graphics

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * The app's image bitmap over an Android bitmap.
 */
class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap {

    override val width: Int
        get() = bitmap.width

    override val height: Int
        get() = bitmap.height

    override val colorSpace: ColorSpace
        get() = if (Build.VERSION.SDK_INT >= 26) {
            bitmap.colorSpace?.toComposeColorSpace() ?: ColorSpaces.Srgb
        } else {
            ColorSpaces.Srgb
        }

    override val hasAlpha: Boolean
        get() = bitmap.hasAlpha()

    override val config: ImageBitmapConfig
        get() = when {
            bitmap.config == Bitmap.Config.ALPHA_8 -> ImageBitmapConfig.Alpha8
            bitmap.config == Bitmap.Config.RGB_565 -> ImageBitmapConfig.Rgb565
            Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16 -> ImageBitmapConfig.F16
            Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.HARDWARE -> ImageBitmapConfig.Gpu
            else -> ImageBitmapConfig.Argb8888
        }

    override fun readPixels(buffer: IntArray, startX: Int, startY: Int, width: Int, height: Int, bufferOffset: Int, stride: Int) {
        bitmap.getPixels(buffer, bufferOffset, stride, startX, startY, width, height)
    }

    override fun prepareToDraw() {
        bitmap.prepareToDraw()
    }
}

/**
 * Creates bitmaps in a given color space (API 26 and up).
 */
@RequiresApi(26)
object Api26Bitmap {

    @JvmStatic
    fun createBitmap(width: Int, height: Int, bitmapConfig: ImageBitmapConfig, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, bitmapConfig.toBitmapConfig(), hasAlpha, colorSpace.toAndroidColorSpace())
}

/**
 * The Android bitmap config of an image bitmap config.
 */
fun ImageBitmapConfig.toBitmapConfig(): Bitmap.Config = when {
    this == ImageBitmapConfig.Alpha8 -> Bitmap.Config.ALPHA_8
    this == ImageBitmapConfig.Rgb565 -> Bitmap.Config.RGB_565
    Build.VERSION.SDK_INT >= 26 && this == ImageBitmapConfig.F16 -> Bitmap.Config.RGBA_F16
    Build.VERSION.SDK_INT >= 26 && this == ImageBitmapConfig.Gpu -> Bitmap.Config.HARDWARE
    else -> Bitmap.Config.ARGB_8888
}
