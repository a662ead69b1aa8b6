/*
 * Builds an ERROR_CODE analytics record that pairs a numeric code with a name entry and passes
 * both to ErrorInfoBase. The two constructors differ only in what goes into that name entry.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class ErrorCodeDetails : ErrorInfoBase {
    /**
     * Without an InternalErrorCode, the name slot holds the integer 0.
     */
    constructor(code: Int) : super(
        AnalyticsEvent.ErrorKeys.ERROR_CODE, arrayOf(
            KEY_CODE to code, KEY_NAME to 0
        )
    )

    constructor(code: Int, error: InternalErrorCode) : super(
        AnalyticsEvent.ErrorKeys.ERROR_CODE, arrayOf(
            KEY_CODE to code, KEY_NAME to error.name
        )
    )

    companion object {
        // Each key's text is put together once, when the companion initializes, from characters
        // made by XOR-ing a helper's result with a constant.
        private val KEY_CODE = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
            "",
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c68).toChar(),
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c4e).toChar(),
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93b4).toChar()
        )
        private val KEY_NAME = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c0e).toChar(),
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed2e).toChar()
        )
    }
}
