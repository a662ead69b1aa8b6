/*
 * An abstract listener with a set of callbacks for subclasses to implement, plus helpers for
 * decoding bytes and comparing values. The companion's Cardinal decodes a byte source through
 * setImportantForAutofill, runs the result through OneDReader array steps and writes the output
 * into a target array. getInstance decides whether two dsa512 entries match. The member Cardinal
 * uses getInstance to test whether two dsaSha3_224 values hold matching entries, regardless of
 * order. configure copies a Hashtable.
 */
package okhttp3

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.compose.ui.modifier.ModifierLocal
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.solretix.a.`DSASigner$dsa512` as dsa512
import com.solretix.a.`DSASigner$dsaSha3_224` as dsaSha3_224
import com.solretix.a.`DSASigner$noneDSA` as noneDSA
import com.solretix.a.setImportantForAutofill
import com.google.zxing.oned.OneDReader
import java.util.Hashtable

abstract class WebSocketListener {

     open fun onClosed(webSocket: WebSocket, reason: String?) {}

    companion object {
        /**
         * Decodes source into a 32-byte buffer and builds a configure object from it. Its
         * cca_continue and init fields are loaded into two 10-int arrays, which a fixed series of
         * OneDReader calls combines before writing the result into target at offset 0. The calls
         * must stay in this order, since each one reads the arrays the previous one wrote.
         */
        @JvmStatic
        fun Cardinal(source: ByteArray?, target: ByteArray?) {
            val first = IntArray(10)
            val second = IntArray(10)
            val random = setImportantForAutofill.init
            val buffer = ByteArray(32)
            setImportantForAutofill.getInstance(source, buffer)
            val configure = setImportantForAutofill.configure()
            setImportantForAutofill.configure(buffer, configure)
            val firstSource = configure.cca_continue
            OneDReader.getInstance(firstSource, first, 0)
            OneDReader.getInstance(configure.init, second, 0)
            OneDReader.cca_continue(second, first, first, second)
            OneDReader.init(second, second)
            OneDReader.getInstance(first, second, first)
            OneDReader.getInstance(first)
            OneDReader.configure(first, target, 0)
        }

        /**
         * Two entries match only when their configure() flags are equal. If both flags are false,
         * their init() values are compared with noneDSA.cca_continue. If both are true, their
         * Cardinal.cca_continue sizes and their Cardinal() arrays must agree in length, and the
         * arrays must match element by element. Unequal flags give false.
         */
        @JvmStatic
        fun getInstance(first: dsa512, second: dsa512): Boolean {
            val firstFlag = first.configure()
            val secondFlag = second.configure()
            if (secondFlag == firstFlag) {
                if (!firstFlag) {
                    return noneDSA.cca_continue(first.init(), second.init())
                }
                if (first.Cardinal.cca_continue.size == second.Cardinal.cca_continue.size) {
                    val firstItems = first.Cardinal()
                    val secondItems = second.Cardinal()
                    if (firstItems.size == secondItems.size) {
                        var i = 0
                        while (i < firstItems.size) {
                            if (!noneDSA.cca_continue(firstItems[i], secondItems[i])) {
                                return false
                            }
                            i++
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Puts each key with its current value into a new Hashtable. The key and value objects
         * themselves are shared, so later puts into either table don't affect the other, but
         * changes inside a shared value show in both.
         */
        @JvmStatic
        fun configure(hashtable: Hashtable<Any?, Any?>): Hashtable<Any?, Any?> {
            val clone = Hashtable<Any?, Any?>()
            val keys = hashtable.keys()
            while (keys.hasMoreElements()) {
                val key = keys.nextElement()
                clone.put(key, hashtable[key])
            }
            return clone
        }
    }

    /**
     * Returns true only when both configure arrays have the same length and each entry of the
     * first pairs with a distinct entry of the second under getInstance. For example, [a, b]
     * against [b, a] pairs a with slot 1 and b with slot 0, giving true. Both arrays are copied
     * first, so nulling matched slots leaves the originals untouched.
     */
    open fun Cardinal(first: dsaSha3_224, second: dsaSha3_224): Boolean {
        val firstSource = first.configure
        val firstCount = firstSource.size
        val firstItems = arrayOfNulls<dsa512>(firstCount)
        System.arraycopy(firstSource, 0, firstItems, 0, firstCount)
        val secondSource = second.configure
        val secondCount = secondSource.size
        val secondItems = arrayOfNulls<dsa512>(secondCount)
        System.arraycopy(secondSource, 0, secondItems, 0, secondCount)
        if (firstCount == secondCount) {
            // When the leading entries' init().configure values differ, matches are searched from the end.
            val searchBackwards =
                firstItems[0]!!.init() != null && secondItems[0]!!.init() != null && !firstItems[0]!!.init().configure.equals(secondItems[0]!!.init().configure)
            for (i in 0 until firstCount) {
                val item = firstItems[i]
                var found = false
                if (searchBackwards) {
                    // Scanning backwards starts at the last slot, so when several candidates
                    // match, the last one is consumed first.
                    var index = secondCount - 1
                    while (index >= 0) {
                        val candidate = secondItems[index]
                        if (candidate != null && getInstance(item!!, candidate)) {
                            // Clearing the matched slot stops one candidate from pairing with two
                            // items.
                            secondItems[index] = null
                            found = true
                            break
                        }
                        index--
                    }
                } else {
                    var index = 0
                    while (index < secondCount) {
                        val candidate = secondItems[index]
                        if (candidate != null && getInstance(item!!, candidate)) {
                            secondItems[index] = null
                            found = true
                            break
                        }
                        index++
                    }
                }
                // An item with no remaining match ends the whole check with false.
                if (!found) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Left to subclasses; none of the methods above call it.
     */
    abstract fun getInstance(value: dsaSha3_224): String?

     abstract fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?)

     abstract fun onOpen(webSocket: WebSocket)

     abstract fun zaa()

     abstract fun getPropagationProperties()

     abstract fun getStartDelay(view: ViewGroup?, transition: Transition, transitionValues: TransitionValues?, transitionValues2: TransitionValues): Long

     abstract fun onClosing(webSocket: WebSocket, reason: String)

     abstract fun onFontRetrievalFailed(i: Int)

     abstract fun onFontRetrieved(typeface: Typeface?, it: Boolean)

     /**
      * This overload receives a String payload, while the next one receives only the socket.
      */
     abstract fun onMessage(webSocket: WebSocket, str: String)

     abstract fun onMessage(webSocket: WebSocket)

     abstract fun `contains$ui_release`(modifierLocal: ModifierLocal<*>): Boolean

     abstract fun `get$ui_release`(modifierLocal: ModifierLocal<*>): Any?

    abstract fun captureValues(transitionValues: TransitionValues?)

}
