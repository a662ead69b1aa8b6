package app.analytics

// Stand in for the key parts of the library's hidden string table (see StringDecoder): plain zeros.

object CharKeyOne {
    @JvmStatic
    fun part1(): Int = 0
}

object CharKeyB {
    @JvmStatic
    fun part2(): Int = 0

    @JvmStatic
    fun key3(): Int = 0
}

object CharKeyC {
    @JvmStatic
    fun part3(): Int = 0

    @JvmStatic
    fun key2(): Int = 0
}

object CharKeyD {
    @JvmStatic
    fun key1(): Int = 0
}

object CharKeyA {
    @JvmStatic
    fun part4(): Int = 0
}

object PrimaryMask {
    @JvmStatic
    fun mask(): Int = 0
}

object SecondaryMask {
    @JvmStatic
    fun mask(): Int = 0
}

object TertiaryMask {
    @JvmStatic
    fun mask(): Int = 0
}

object QuaternaryMask {
    @JvmStatic
    fun mask(): Int = 0
}

object PrimaryKeySource {
    @JvmStatic
    fun key(): Int = 0
}

object SecondaryKeySource {
    @JvmStatic
    fun key(): Int = 0
}

object TertiaryKeySource {
    @JvmStatic
    fun key(): Int = 0
}

object QuaternaryKeySource {
    @JvmStatic
    fun key(): Int = 0
}

object CharMask {
    @JvmStatic
    fun value(): Int = 0
}

object CharSeed {
    @JvmStatic
    fun value(): Int = 0
}

object CharSalt {
    @JvmStatic
    fun value(): Int = 0
}

object CharShift {
    @JvmStatic
    fun value(): Int = 0
}
