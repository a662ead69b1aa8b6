/*
 * Reports a LIST_ERROR analytics entry that holds a list of strings and its delimiter, each stored
 * under its own key.
 */
package app.analytics

/**
 * Unlike the sibling classes, this class builds its key strings inline in the argument array, not
 * in the companion. Because of that, they are rebuilt on every construction.
 */
class ListErrorDetails(list: List<String>, delimiter: String) :
    ErrorInfoBase(
        AnalyticsEvent.ErrorKeys.LIST_ERROR, arrayOf(
            u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                "",
                (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x948253fc.toInt()).toChar(),
                (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f9308).toChar(),
                (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c43).toChar()
            ) to list,
            u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
                "",
                (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006ed4c).toChar(),
                (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93d9).toChar(),
                (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534a.toInt()).toChar()
            ) to delimiter
        )
    ) {
    companion object {
        @JvmField
        val NAME = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f9309).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534d.toInt()).toChar()
        )
    }
}
