/*
 * Cursor extensions read a column by name and return null when the column is absent from the
 * result or holds SQL NULL; the OrZero variants turn that null into 0. Two view extensions copy a
 * single attribute from a style resolved in a caller-supplied Context, and an Int extension names
 * four priority codes. CursorValueReader is a Glide ResourceEncoder that writes a GifDrawable's
 * original bytes to a cache file.
 */
package com.brivono.fs.trframework

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.widget.TextView
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException

/**
 * Single-attribute array holding android.R.attr.orientation, for obtainStyledAttributes lookups.
 */
@JvmField
val ViewPager2 = intArrayOf(android.R.attr.orientation)

/**
 * columnName can be any object, and its toString() gives the column name. getColumnIndex returns
 * -1 when no column matches.
 */
fun Cursor.readIntegerOrNull(columnName: Any) = getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getInt(idx) }


/**
 * Only a stored 1 maps to true; 0 or any other integer maps to false.
 */
fun Cursor.readBooleanOrNull(columnName: Any) = getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getInt(idx) == 1 }

val Cursor.readBeaconPowerOrNull: Byte?
    get() = getColumnIndex("ibeacon_power").let { idx -> if (idx < 0 || isNull(idx)) null else this.getShort(idx) }?.toByte()

/**
 * A missing column, SQL NULL and a stored 0 all give 0.
 */
fun Cursor.readIntOrZero(columnName: Any): Int = this.readIntegerOrNull(columnName) ?: 0

fun Cursor.readLongOrZero(columnName: Any): Long = this.readLongOrNull(columnName) ?: 0L

fun Cursor.readDouble(columnName: Any): Double =
    getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getDouble(idx) } ?: 0.0

fun Cursor.readLongOrNull(columnName: Any) = getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getLong(idx) }

fun Cursor.readBlobOrNull(columnName: Any) = getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getBlob(idx) }

fun Cursor.readStringOrNull(columnName: Any) = getColumnIndex(columnName.toString()).let { idx -> if (idx < 0 || isNull(idx)) null else getString(idx) }

fun TextInputLayout.setLocalizedHintFromStyle(styleResId: Int, localizedContext: Context) {
    // The style is resolved against localizedContext, so that context's resources, and so its
    // locale, supply the hint. A style without android:hint sets the hint to null. recycle() must
    // come after the read.
    val array = localizedContext.obtainStyledAttributes(styleResId, intArrayOf(android.R.attr.hint))
    hint = array.getString(0)
    array.recycle()
}

fun TextView.setLocalizedTextFromStyle(styleResId: Int, localizedContext: Context) {
    val array = localizedContext.obtainStyledAttributes(styleResId, intArrayOf(android.R.attr.text))
    text = array.getString(0)
    array.recycle()
}

/**
 * Any value other than the four listed throws IllegalArgumentException with no message.
 */
fun Int.priorityName(): String = when (this) {
    100 -> "HIGH_ACCURACY"
    102 -> "BALANCED_POWER_ACCURACY"
    104 -> "LOW_POWER"
    105 -> "PASSIVE"
    else -> throw IllegalArgumentException()
}

class CursorValueReader : ResourceEncoder<GifDrawable> {

    /**
     * Writes the drawable's buffer to the file unchanged. An IOException is logged at WARN under
     * "GifEncoder" when that level is enabled, and is reported as false.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * SOURCE tells Glide to cache the original, untransformed data, which matches what encode
     * writes.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE
}
