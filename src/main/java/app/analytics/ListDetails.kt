/*
 * Records a list of strings as one ErrorInfoBase entry, in the ListKeys category, under a decoded
 * key.
 */
package app.analytics

internal class ListDetails(list: List<String>) : ErrorInfoBase(AnalyticsEvent.Category.ListKeys,
    Pair(StringDecoder.decodeExtended("",
        (TertiaryMask.mask() xor 0x1006ed46).toChar(),
        (QuaternaryMask.mask() xor 0x10713c33).toChar(),
        (PrimaryMask.mask() xor 0x286f93b4).toChar()), list)
) {
    internal companion object {
        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField
        val NAME = StringDecoder.decode("",
            (PrimaryMask.mask() xor 0x286f9314).toChar(),
            (SecondaryMask.mask() xor 0x9482534d.toInt()).toChar())
    }
}
