/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 * byteArrayToString masks each byte to 0–255 and indexes hexArray by its high and low nibble, so
 * {0x1F, (byte)0xA0} gives "1FA0", while "0A1B" decodes to {0x0A, 0x1B}.
 */
package com.bratevio.bluetoothlowenergy.hexUtil;

public final class HexManager {
    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToString(byte[] byteArray) {
        if (byteArray == null) return null;

        char[] hexChars = new char[byteArray.length * 2];

        for (int i = 0; i < byteArray.length; ++i) {
            int v = byteArray[i] & 255;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    public static byte[] hexStringToByteArray(String s) {
        int strSize = s.length();
        byte[] newArray = new byte[strSize / 2];

        // A trailing odd character is ignored. A pair equal to "0x" is skipped and its slot stays
        // zero. A pair that is not hex makes Integer.decode throw NumberFormatException.
        for (int i = 0; i + 1 < strSize; i += 2) {
            String subStr = s.substring(i, i + 2);

            if (!subStr.equals("0x"))
            {
                newArray[i / 2] = Integer.decode("0x".concat(subStr)).byteValue();
            }
        }

        return newArray;
    }
}
