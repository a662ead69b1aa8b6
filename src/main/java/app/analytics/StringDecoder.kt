package app.analytics

/** Stands where the library's hidden string table was; nothing is decoded, every key gives "". */
object StringDecoder {
    @JvmStatic
    fun decode(seed: String, a: Char, b: Char): String = seed

    @JvmStatic
    fun decode(seed: String, a: Char, b: Char, c: Char): String = seed

    @JvmStatic
    fun decodeExtended(seed: String, a: Char, b: Char, c: Char): String = seed

    @JvmStatic
    fun decodePair(seed: String, a: Char, b: Char): String = seed

    @JvmStatic
    fun decodeTriple(seed: String, a: Char, b: Char, c: Char): String = seed

    @JvmStatic
    fun decodeWithTwoKeys(seed: String, a: Char, b: Char): String = seed

    @JvmStatic
    fun decodeWithThreeKeys(seed: String, a: Char, b: Char, c: Char): String = seed
}
