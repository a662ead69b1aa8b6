/*
 * Converts hexadecimal text to bytes: one or two digits to a single byte, or an even-length string
 * to a byte array. Both converters reject null and bad lengths first, then map each character
 * through hexDigitValue, which throws IllegalArgumentException naming the character and its index;
 * isHex only tries the matching converter and reports whether anything was thrown.
 */
package com.oblevex.justinmobile.obscured;

public class HexUtils {
    public static boolean isHex(String data) {
        try {
            // An empty string fails hexToByte's length check, so isHex returns false; null also
            // yields false through the caught exception.
            if (data.length() <= 2) {
                hexToByte(data);
            } else {
                hexToBytes(data);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte hexToByte(String str) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException("Null hex data.");
        }
        final int len = str.length();
        if (len != 1 && len != 2) {
            throw new IllegalArgumentException(
                    "Hex string must have length 1 or 2 in order to convert to byte");
        }
        // "A" gives 10, while "A1" gives 10 << 4 | 1 = 161, cast to byte -95.
        final int intVal = (len == 1) ?
                hexDigitValue(str.charAt(0), 0) :
                (hexDigitValue(str.charAt(0), 0) << 4) | hexDigitValue(str.charAt(1), 1);
        return (byte) (intVal & 0xFF);
    }

    public static byte[] hexToBytes(String str) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException("Null hex data.");
        }
        final char[] input = str.toCharArray();
        final int len = input.length;
        if (len == 0) {
            throw new IllegalArgumentException("Empty hex data.");
        }
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        final byte[] result = new byte[len >> 1];
        int inputIndex = 0;
        int outputIndex = 0;
        while (inputIndex < len) {
            // Each pass consumes two characters; inputIndex-1 is the position just read, so "0G"
            // reports index 1.
            result[outputIndex++] = (byte) (((hexDigitValue(input[inputIndex++], inputIndex-1) << 4) | hexDigitValue(input[inputIndex++], inputIndex-1)) & 0xFF);
        }
        return result;
    }
    public static int hexDigitValue(final char c, final int index) throws IllegalArgumentException {
        final int result = Character.digit(c, 16);
        if (result == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " +
                    c + " at index " + index);
        }
        return result;
    }
}
