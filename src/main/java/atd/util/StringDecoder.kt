package atd.util

/** Stands where the SDK's hidden string table was; nothing is decoded, every key gives "". */
object StringDecoder {
    @JvmStatic
    fun decode(key: Long): String = ""
}
