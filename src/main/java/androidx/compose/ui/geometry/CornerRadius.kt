package androidx.compose.ui.geometry

/**
 * A corner's x and y radius, packed in one Long as the geometry library packs it (x in the high
 * 32 bits, y in the low). Java reads the radii from the packed value with getX_impl/getY_impl.
 */
@JvmInline
value class CornerRadius(val packedValue: Long) {

    val x: Float
        get() = getX_impl(packedValue)

    val y: Float
        get() = getY_impl(packedValue)

    companion object {
        @JvmStatic
        fun getX_impl(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

        @JvmStatic
        fun getY_impl(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    }
}
