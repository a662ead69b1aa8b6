/*
 * Stateless string and byte helpers: zero padding, hex and binary formatting, hex parsing, charset
 * encoding and bounded zero-terminated reads. It also has shouldFilter, which asks the Facebook
 * ModelManager integrity model whether an event JSON string is flagged. The helpers share no
 * state; toHexTail and leftPadInt build on leftPad. None of the methods reads or writes the two
 * public flags.
 */
package com.brivono.fs.trframework

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.UnsupportedEncodingException
import java.util.UUID

object CodecUtils {

    @JvmField
    var isSampleEnabled: Boolean = false
    @JvmField
    var enabled: Boolean = false

    // String Padds
    @JvmStatic
    fun leftPad(value: String, length: Int): String {
        // Prepends '0' until the length is reached, so "7" with length 3 gives "007". A value
        // already at or over the length is returned unchanged.
        val sb = StringBuilder(value)
        while (sb.length < length) sb.insert(0, '0')
        return sb.toString()
    }

    @JvmStatic
    fun leftPadInt(value: Int, length: Int): String = leftPad(value.toString(), length)

    @JvmStatic
    fun joinWithComma(values: Array<String>): String {
        val sb = StringBuilder()
        // Each value is followed by ", ", so ["a","b"] gives "a, b, " and an empty array gives an
        // empty string.
        for (x in values) sb.append(x).append(", ")
        return sb.toString()
    }

    @JvmStatic
    fun randomUuid(): String = UUID.randomUUID().toString()

    // Upper-case hex, padded to at least 4 digits and cut to the last 8
    @JvmStatic
    fun toHexTail(uuid_: Long?): String? {
        if (uuid_ == null) return null
        // Example: 0x1F becomes "1F" and is padded to "001F". For -1, sixteen F digits are
        // produced and only the last eight, "FFFFFFFF", are kept.
        val uuid = leftPad(java.lang.Long.toHexString(uuid_).uppercase(), 4)
        return if (uuid.length > 8) uuid.substring(uuid.length - 8, uuid.length) else uuid
    }

    // String helpers
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isNotEmpty().not()

    @JvmStatic
    fun hexStringToBytes(hexString: String?): ByteArray? {
        var str = hexString
        var bytes: ByteArray? = null
        try {
            if (str == null) return null
            // An odd-length string gets a leading zero, so "ABC" is read as "0ABC" and yields
            // bytes 0x0A, 0xBC.
            if (str.length % 2 != 0) str = "0$str"
            val len = str.length / 2
            bytes = ByteArray(len)
            // Each pair of characters is parsed in base 16. A pair that is not valid hex throws
            // NumberFormatException, and then the whole result becomes null.
            for (i in 0 until len) bytes[i] = str.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        } catch (x: NumberFormatException) {
            bytes = null
        }
        return bytes
    }

    @JvmStatic
    fun intToBinaryString(i: Int): String {
        val sb = StringBuilder()
        // Tests masks from 1 shl 31 down to 1 shl 0 with ByteUtils.hasFlag, which gives 32
        // characters with the highest bit first.
        for (j in 0..31) sb.append(if (ByteUtils.hasFlag(i, 1 shl (31 - j))) "1" else "0")
        return sb.toString()
    }

    /**
     * Returns true when the MTML_INTEGRITY_DETECT prediction for the event text is anything other
     * than "none". A null prediction array or a null first entry counts as "none" and gives false.
     * If CrashShieldHandler already marks this object as crashing, the model is not run and false
     * is returned.
     */
    fun shouldFilter(eventJsonStr: String?): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        val objectCrashing = try {
            CrashShieldHandler.isObjectCrashing(this)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return false
        }
        // Stays null when the prediction is skipped or fails
        var predictResult: String? = null
        if (!objectCrashing) {
            try {
                // The model gets 30 zero dense features, so only the event text varies, and that
                // text is empty when the input is null.
                val dense: FloatArray = IntArray(30).map { 0f }.toFloatArray()
                val denses: Array<FloatArray> = arrayOf(dense)
                val texts: Array<String> = arrayOf(eventJsonStr.orEmpty())
                val res = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, denses, texts)
                predictResult = if (res != null) res[0] ?: "none" else "none"
            } catch (t: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(t, this)
                } catch (t2: Throwable) {
                    CrashShieldHandler.handleThrowable(t2, this)
                    return false
                }
            }
        }
        return "none" != predictResult
    }


    // string codecs
    @JvmStatic
    fun getUtf8Bytes(payload: String?): ByteArray? {
        return try {
            // Null input gives null, and the catch turns any charset lookup failure into null as
            // well.
            payload?.toByteArray(charset("UTF-8"))
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getLatin1Bytes(payload: String?): ByteArray? = try {
        // Characters outside ISO-8859-1 are replaced by the charset's replacement byte instead of
        // causing an exception.
        if (payload == null) null else payload.toByteArray(charset("ISO-8859-1"))
    } catch (x: UnsupportedEncodingException) {
        null
    }

    @JvmStatic
    fun bytesToHex(data: ByteArray?): String {
        if (data == null) return ""

        val length = data.size
        val sb = StringBuilder()
        for (i in 0 until length) {
            // Masking with 0xFF keeps negative bytes positive, so -1 gives "ff". Single digits
            // such as "5" get a leading zero, and the whole string is uppercased at the end.
            var hex = Integer.toHexString(data[i].toInt() and 0xFF)
            if (hex.length < 2) hex = "0$hex"
            sb.append(hex)
        }
        return sb.toString().uppercase()
    }

    // Reads at most len bytes from start, stopping at the first zero byte
    @JvmStatic
    fun readCString(data: ByteArray?, start: Int, len: Int): String {
        if (data == null || start < 0) return ""
        // end bounds the read, and the loop also stops at the end of the array, so a start past
        // the array gives an empty string. Example: bytes 41 42 00 43 with start 0 and len 4 give
        // "AB".
        val end = start + len
        val count = data.size
        val sb = StringBuilder()
        // Each byte becomes the char with the same 0–255 code, one char per byte with no charset
        // decoding.
        for (i in start until count) if (i >= end || data[i].toInt() == 0) break else sb.append((data[i].toInt() and 0xFF).toChar())
        return sb.toString()
    }

}
