/*
 * Array copies that return null instead of throwing.
 */
package com.brivono.fs.trframework;

public final class ByteArrays {
    public static byte[] copyRange(byte[] source, int offset, int length) {
        // For example, source length 4, offset 2 and length 3 give 5 > 4, so the result is null.
        if (source != null && offset >= 0 && length >= 0 && offset + length <= source.length) {
            byte[] copy = new byte[length];
            System.arraycopy(source, offset, copy, 0, copy.length);
            return copy;
        } else {
            return null;
        }
    }

    public static byte[] copyAll(byte[] source) {
        return source != null ? copyRange(source, 0, source.length) : null;
    }
}
