/*
 * Records a status code, a flag and an exception index as three ErrorInfoBase entries in the
 * StatusKeys category. The two constructors differ only in the flag entry. The companion supplies
 * the keys and replaces their first decoded values in init, before any constructor can read them.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

internal class StatusDetails : ErrorInfoBase {
    /**
     * Without an InternalErrorCode, the flag entry is the integer 0.
     */
    internal constructor(statusCode: Int, exceptionIndex: Int) : super(AnalyticsEvent.Category.StatusKeys,
        Pair(STATUS_KEY, statusCode),
        Pair(FLAG_KEY, 0),
        Pair(DETAIL_KEY, exceptionIndex)
    )
    /**
     * Stores the flag as its enum name, a String, so readers of the flag entry must handle both
     * this and the Int 0 from the other constructor. For example, (404, flag, 2) gives 404, the
     * flag's name and 2.
     */
    internal constructor(statusCode: Int, flag: InternalErrorCode, exceptionIndex: Int) : super(AnalyticsEvent.Category.StatusKeys,
        Pair(STATUS_KEY, statusCode),
        Pair(FLAG_KEY, flag.name),
        Pair(DETAIL_KEY, exceptionIndex)
    )

    companion object {
        private var STATUS_KEY = StringDecoder.decode("",
            (TertiaryMask.mask() xor 0x1006ed69).toChar(),
            (QuaternaryMask.mask() xor 0x10713c43).toChar())
        private var FLAG_KEY = StringDecoder.decodeExtended("",
            (QuaternaryMask.mask() xor 0x10713c82).toChar(),
            (PrimaryMask.mask() xor 0x286f93c7).toChar(),
            (SecondaryMask.mask() xor 0x94825348.toInt()).toChar())
        private var DETAIL_KEY = StringDecoder.decode("",
            (SecondaryMask.mask() xor 0x9482537e.toInt()).toChar(),
            (QuaternaryMask.mask() xor 0x10713c46).toChar())

        // The keys are decoded a second time and replaced once the companion exists.
        init {
            STATUS_KEY = StringDecoder.decode("",
                (TertiaryMask.mask() xor 0x1006eddb).toChar(),
                (TertiaryMask.mask() xor 0x1006ed21).toChar())
            FLAG_KEY = StringDecoder.decodeExtended("",
                (SecondaryMask.mask() xor 0x94825353.toInt()).toChar(),
                (QuaternaryMask.mask() xor 0x10713cec).toChar(),
                (SecondaryMask.mask() xor 0x94825348.toInt()).toChar())
            DETAIL_KEY = StringDecoder.decodeExtended("",
                (TertiaryMask.mask() xor 0x1006ed35).toChar(),
                (TertiaryMask.mask() xor 0x1006ed10).toChar(),
                (TertiaryMask.mask() xor 0x1006ed20).toChar())
        }
    }
}
