/*
 * byteAt returns 0 for any position outside the array instead of throwing. orBytes ORs two
 * equal-length arrays element by element and returns null when the lengths differ.
 */
package com.oblevex.justinmobile.obscured;

public class ByteUtils2 {
    public static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static byte byteAt(byte[] source, int position) {
        if (position < 0 || position >= source.length) {
            return 0x00;
        }
        return source[position];
    }
    public static byte[] orBytes(byte[] bytesA, byte[] bytesB) {
        if (bytesA.length != bytesB.length) {
            return null;
        }
        byte[] newBytes = new byte[bytesA.length];
        for (int i = 0; i < newBytes.length; i++) {
            newBytes[i] = (byte) (bytesA[i] | bytesB[i]);
        }
        return newBytes;
    }
}
