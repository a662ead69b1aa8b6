package com.solretix.a;

public final class ByteWriter {
    /** Writes the value big-endian at the offset. */
    public static void putInt(int value, byte[] out, int offset) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }
}
