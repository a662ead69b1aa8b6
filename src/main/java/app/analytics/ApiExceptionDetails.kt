/*
 * Packages an ApiException, with an optional index, as an ErrorInfoBase record in the ApiKeys
 * category that holds a message entry and an error-code entry. The companion supplies the three
 * entry keys, and counts reports a single occurrence under the count key.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.util.Collections

class ApiExceptionDetails : ErrorInfoBase {
    /**
     * Each read builds a new one-entry map from the current count key to 1, so every instance
     * counts as one occurrence.
     */
    override val counts: Map<String, Number>
        get() = Collections.singletonMap(COUNT_KEY, 1)

    /**
     * Passes a null index, so the message gets no index part.
     */
    internal constructor(exception: ApiException?) : this(exception, null) {}
    /**
     * The message is the index part, built only when errorIndex is non-null, followed by
     * format(exception) when an exception is given. For example, index 3 with no exception gives
     * the decoded prefix, then "3", then the decoded suffix, plus an empty error code. Both null
     * give two empty strings.
     */
    internal constructor(exception: ApiException?, errorIndex: Int?) :
            super(AnalyticsEvent.Category.ApiKeys,
                Pair(MESSAGE_KEY, StringBuilder()
                    .append(errorIndex?.let {
                        StringDecoder.decode("",
                            (TertiaryMask.mask() xor 0x1006ed67).toChar(),
                            (TertiaryMask.mask() xor 0x1006ed21).toChar()) + it +
                                StringDecoder.decode("",
                                    (QuaternaryMask.mask() xor 0x10713cf2).toChar(),
                                    (TertiaryMask.mask() xor 0x1006ed25).toChar())
                    } ?: "")
                    .append(exception?.let { format(it) } ?: "")
                    .toString()),
                Pair(ERROR_CODE_KEY, exception?.errorCode?.name ?: "")
    ) {
    }

    /**
     * Property initializers run before init, so the constructors and counts read the values
     * assigned in init.
     */
    companion object {
        private var ERROR_CODE_KEY = StringDecoder.decodeExtended("",
            (TertiaryMask.mask() xor 0x1006ed58).toChar(),
            (PrimaryMask.mask() xor 0x286f9397).toChar(),
            (QuaternaryMask.mask() xor 0x10713c42).toChar())
        private var MESSAGE_KEY = StringDecoder.decode("",
            (TertiaryMask.mask() xor 0x1006ed71).toChar(),
            (SecondaryMask.mask() xor 0x9482534a.toInt()).toChar())
        private var COUNT_KEY = StringDecoder.decode("",
            (TertiaryMask.mask() xor 0x1006ed1d).toChar(),
            (QuaternaryMask.mask() xor 0x10713c46).toChar())

        // The keys are decoded a second time and replaced once the companion exists.
        init {
            ERROR_CODE_KEY = StringDecoder.decodeExtended("",
                (PrimaryMask.mask() xor 0x286f93d6).toChar(),
                (QuaternaryMask.mask() xor 0x10713c13).toChar(),
                (PrimaryMask.mask() xor 0x286f93b6).toChar())
            MESSAGE_KEY = StringDecoder.decodeExtended("",
                (QuaternaryMask.mask() xor 0x10713cb5).toChar(),
                (SecondaryMask.mask() xor 0x948253ef.toInt()).toChar(),
                (QuaternaryMask.mask() xor 0x10713c47).toChar())
            COUNT_KEY = StringDecoder.decodeExtended("",
                (SecondaryMask.mask() xor 0x94825389.toInt()).toChar(),
                (QuaternaryMask.mask() xor 0x10713c72).toChar(),
                (TertiaryMask.mask() xor 0x1006ed25).toChar())
        }
    }
}
