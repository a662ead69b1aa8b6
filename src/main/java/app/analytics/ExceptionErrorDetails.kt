/*
 * Records a caught exception as an EXCEPTION analytics entry. ThrowableFormatter turns the
 * exception into text and the source gives its value through map(). Both go to ErrorInfoBase under
 * keys held in the companion.
 */
package app.analytics

class ExceptionErrorDetails(source: ExceptionTextSource, exception: Exception) :
    ErrorInfoBase(
        AnalyticsEvent.ErrorKeys.EXCEPTION, arrayOf(
            KEY_EXCEPTION to ThrowableFormatter.format(exception),
            KEY_SOURCE to source.map()
        )
    ) {
    companion object {
        /**
         * Both keys are computed only once, when the companion object first initializes.
         */
        private val KEY_EXCEPTION = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x94825372.toInt()).toChar(),
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c44).toChar()
        )
        private val KEY_SOURCE = u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗЗЗ041704170417(
            "",
            (u3c2u3cdu3cdu3c2u3c2u3c2u3c2.љ0459љ04590459љ0459() xor 0x1006edd2).toChar(),
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93b7).toChar()
        )
    }
}
