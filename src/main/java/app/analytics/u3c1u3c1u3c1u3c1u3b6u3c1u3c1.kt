package app.analytics

/** Stands where another of the library's hidden string tables was; nothing is decoded, every key gives "". */
object u3c1u3c1u3c1u3c1u3b6u3c1u3c1 {
    @JvmStatic
    fun ЗЗ0417З041704170417(seed: String, a: Char, b: Char, c: Char): String = seed

    @JvmStatic
    fun ЗЗЗЗ041704170417(seed: String, a: Char, b: Char): String = seed
}
