/*
 * Static helpers for byte arrays: hex formatting, joining, rotating, prepending, in-place reversal
 * and conversion between a long and big-endian bytes.
 */
package com.oblevex.justinmobile.obscured;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteUtils {


    public static String byteToHex(final byte b) {
        // Masking with 0xFF keeps negative bytes from printing with a sign, so -1 gives "FF".
        return String.format("%02X", b & 0xFF);
    }

    public static byte[] concat(final byte[] a, final byte[] b) {

        if (a == null) {
            // If either input is null the result is a copy of the other, and it is null only if
            // both are null.
            return (b == null) ? null : b.clone();
        }

        if (b == null) {
            return a.clone();
        }

        byte[] result = Arrays.copyOf(a, a.length + b.length);

        System.arraycopy(b, 0, result, a.length, b.length);

        return result;
    }

    public static String bytesToHex(final byte[] bytes) {
        final StringBuilder hex = new StringBuilder();
        for (final byte b : bytes) {
            hex.append(byteToHex(b));
        }
        return hex.toString();
    }

    public static byte[] rotateRight(final byte[] in) {
        byte[] result = null;

        // An empty input returns null, and a single-byte input returns the same array, not a copy.
        if (in.length != 0) {
            if (in.length == 1) {
                result = in;
            } else {
                result = new byte[in.length];
                final byte tmp = in[in.length - 1];
                // Moves every byte one place right and puts the last byte first, so {1,2,3}
                // becomes {3,1,2}.
                System.arraycopy(in, 0, result, 1, result.length - 1);

                result[0] = tmp;
            }
        }

        return result;
    }

    public static byte[] prepend(byte element, final byte[] container) {
        byte[] result = new byte[container.length + 1];
        System.arraycopy(container, 0, result, 1, container.length);
        result[0] = element;
        return result;
    }

    public static byte[] longToBytes(long x) {
        // ByteBuffer writes big-endian by default, so the most significant byte comes first in the
        // 8-byte result.
        ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        buffer.putLong(x);
        return buffer.array();
    }

    public static long bytesToLong(final byte[] in) {
        long result = 0;

        for (int i = 0; i < in.length; i++) {
            int tmp = in[i] & 0xFF;
            // Reads the bytes big-endian, so {0x01,0x02} gives 258; bytes beyond the eighth push
            // the earliest ones out of the long.
            result = (result << 8) + tmp;
        }

        return result;
    }


    /** Reverses the bytes in place. */
    public static void reverse(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte t = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = t;
        }
    }
}
