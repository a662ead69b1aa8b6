@file:JvmName("AtomicKt")

package kotlinx.coroutines.internal

import androidx.transition.PathMotion
import com.solretix.a.setMinimumWidth

/** The prime 2^160 - 2^31 - 1 as five words, least significant first. */
@JvmField
val getInstance: IntArray = intArrayOf(Int.MAX_VALUE, -1, -1, -1, -1)

/** The square of the prime as ten words, least significant first. */
@JvmField
var cca_continue: IntArray = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)

/** 2^320 minus the squared prime, in seven words. */
@JvmField
val Cardinal: IntArray = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)

@JvmField
val NO_DECISION: Symbol = Symbol("NO_DECISION")

// Runs the widening step and the reduction once, then again for each further round up to n.
fun getInstance(x: IntArray, n: Int, z: IntArray) {
    // The ten words hold the double-length result before each reduction to five words.
    val tt: IntArray = IntArray(10)
    PathMotion.init(x, tt)
    configure(tt, z)
    // With n of 1 or less this loop is skipped, so one round always runs.
    for (i in 1 until n) {
        PathMotion.init(z, tt)
        configure(tt, z)
    }
}

// Folds the carry word back into x, using 2^160 = 2^31 + 1 modulo the prime.
fun init(value: Int, x: IntArray) {
    if (value != 0) {
        var carry = 0
        // value times (2^31 + 1) plus x[0] stays below 2^64; ushr reads it as unsigned 64 bits.
        val low: Long = (value.toLong() and 0xFFFFFFFFL) * 2147483649L + (x[0].toLong() and 0xFFFFFFFFL)
        x[0] = low.toInt()
        val high: Long = (low ushr 32) + (x[1].toLong() and 0xFFFFFFFFL)
        x[1] = high.toInt()
        // A carry out of word 1 ripples up through words 2 to 4.
        if (high ushr 32 != 0L) {
            var index = 2
            while (true) {
                if (index >= 5) {
                    // Passing word 4 means the sum reached 2^160, which equals one more 2^31 + 1
                    // to fold in.
                    carry = 1
                    break
                }
                x[index] += 1
                if (x[index] != 0) {
                    break
                }
                index++
            }
        }
        if (carry != 0) {
            // The word -2147483647 reads as 2^31 + 1 unsigned, and adding 2^31 + 1 modulo 2^160 is
            // the same as subtracting the prime.
            setMinimumWidth.getInstance(5, -2147483647, x)
            return
        }
    }
    // The prime's top word is 0xFFFFFFFF, so any smaller top word already puts x below the prime.
    if (x[4] != -1 || !PathMotion.cca_continue(x, getInstance)) {
        return
    }
    setMinimumWidth.getInstance(5, -2147483647, x)
}

// On a borrow, subtracts 2^31 + 1 from z and propagates the borrow upwards.
fun getInstance(x: IntArray, y: IntArray, z: IntArray) {
    if (PathMotion.getWarnings(x, y, z) != 0) {
        // After a borrow z is x - y + 2^160; taking away 2^31 + 1 leaves x - y + prime.
        val low: Long = (z[0].toLong() and 0xFFFFFFFFL) - 2147483649L
        z[0] = low.toInt()
        // A negative low means this subtraction borrowed too.
        if (low shr 32 != 0L) {
            var i = 1
            // The borrow stops at the first word that does not wrap to 0xFFFFFFFF.
            while (i < 5 && --z[i] == -1) {
                i++
            }
        }
    }
}

fun init(x: IntArray, z: IntArray) {
    if (PathMotion.`init$1`(x)) {
        z[0] = 0
        z[1] = 0
        z[2] = 0
        z[3] = 0
        z[4] = 0
    } else {
        PathMotion.getWarnings(getInstance, x, z)
    }
}

/**
 * Same result as getInstance(x, 1, z): one widening step, then one reduction.
 */
fun Cardinal(x: IntArray, z: IntArray) {
    val tt: IntArray = IntArray(10)
    PathMotion.init(x, tt)
    configure(tt, z)
}

/**
 * Like Cardinal, but the widening step takes two operands.
 */
fun cca_continue(x: IntArray, y: IntArray, z: IntArray) {
    val tt: IntArray = IntArray(10)
    PathMotion.init_3(x, y, tt)
    configure(tt, z)
}

// Folds the upper five words into the lower five, using 2^160 = 2^31 + 1 modulo the prime.
fun configure(x: IntArray, z: IntArray) {
    val x5: Long = x[5].toLong() and 0xFFFFFFFFL
    val x6: Long = x[6].toLong() and 0xFFFFFFFFL
    val x7: Long = x[7].toLong() and 0xFFFFFFFFL
    val x8: Long = x[8].toLong() and 0xFFFFFFFFL
    val x9: Long = x[9].toLong() and 0xFFFFFFFFL
    // x5 is below 2^32, so x5 shl 31 is below 2^63 and the sum fits as unsigned 64 bits.
    var cc: Long = (x[0].toLong() and 0xFFFFFFFFL) + x5 + (x5 shl 31)
    z[0] = cc.toInt()
    cc = (x[1].toLong() and 0xFFFFFFFFL) + x6 + (x6 shl 31) + (cc ushr 32)
    z[1] = cc.toInt()
    cc = (x[2].toLong() and 0xFFFFFFFFL) + x7 + (x7 shl 31) + (cc ushr 32)
    z[2] = cc.toInt()
    cc = (x[3].toLong() and 0xFFFFFFFFL) + x8 + (x8 shl 31) + (cc ushr 32)
    z[3] = cc.toInt()
    cc = (x[4].toLong() and 0xFFFFFFFFL) + x9 + (x9 shl 31) + (cc ushr 32)
    z[4] = cc.toInt()
    // What is left above 32 bits is a small carry, folded in once more by init.
    init((cc ushr 32).toInt(), z)
}

fun init(x: IntArray, y: IntArray, z: IntArray) {
    var c: Boolean = PathMotion.getInstance(x, y, z) != 0
    // The comparison with the prime is needed only when the top word is 0xFFFFFFFF.
    c = c || (z[4] == -1 && PathMotion.cca_continue(z, getInstance))
    if (c) {
        setMinimumWidth.getInstance(5, -2147483647, z)
    }
}
