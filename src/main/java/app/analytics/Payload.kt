package app.analytics

/** A payload to send in one packet: its header byte and its bytes (see PacketSplitter.splitPayload). */
class Payload(val header: Byte, val bytes: ByteArray?)
