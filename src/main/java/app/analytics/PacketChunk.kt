package app.analytics

/**
 * One packet of a split message. Its header byte holds the type in the upper three bits and the
 * counter (the number of chunks still to come) in the lower five (see PacketSplitter.parseChunk).
 */
class PacketChunk(val type: Type, val counter: Int, val data: ByteArray) {

    enum class Type(val code: Int) {
        SINGLE(PacketSplitter.FLAG_SINGLE), FIRST(2), MIDDLE(3), LAST(4), PAYLOAD(5);

        companion object {
            @JvmStatic
            fun fromByte(header: Byte): Type {
                val code = (header.toInt() shr 5) and 7
                return values().firstOrNull { it.code == code }
                    ?: throw IllegalArgumentException("Unknown chunk type $code")
            }
        }
    }
}
