/*
 * Coroutine context element, keyed as a CoroutineExceptionHandler, that handles uncaught coroutine
 * exceptions by printing their stack trace and nothing else.
 */
package ag.app.android.view.Hotel.HotelUniverse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
