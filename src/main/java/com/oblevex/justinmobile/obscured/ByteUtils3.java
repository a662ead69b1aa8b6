/*
 * Reverses a byte array in place; null is ignored.
 */
package com.oblevex.justinmobile.obscured;

public class ByteUtils3 {
    public static final Object[] EMPTY = {};


    public static void reverse(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int i = 0;
        int j = Math.min(bytes.length, bytes.length) - 1;

        // Swaps pairs from both ends inward, so [1,2,3] becomes [3,2,1] after one swap.
        while ( j > i ) {
            byte tmp = bytes[j];
            bytes[j] = bytes[i];
            bytes[i] = tmp;
            j--;
            i++;
        }
    }
}
