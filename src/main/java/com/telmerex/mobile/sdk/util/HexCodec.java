package com.telmerex.mobile.sdk.util;

import java.nio.charset.StandardCharsets;

/** Hex text for binary values, and numbers stored as hex text. */
public final class HexCodec {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new HexFormatException("Not hex: " + hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new HexFormatException("Not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** The number as 8 hex digits in ASCII. */
    public static byte[] toBytes(int value) {
        return String.format("%08X", value).getBytes(StandardCharsets.US_ASCII);
    }

    /** The number that toBytes wrote. */
    public static int toInt(byte[] data) {
        validate(data);
        return (int) Long.parseLong(new String(data, StandardCharsets.US_ASCII), 16);
    }

    /** A version number as stored: the same form as toBytes. */
    public static byte[] encodeVersion(int version) {
        return toBytes(version);
    }

    /** Throws unless the data is ASCII hex digits. */
    public static void validate(byte[] data) {
        if (data == null || data.length == 0) {
            throw new HexFormatException("No hex value");
        }
        for (byte b : data) {
            if (Character.digit((char) b, 16) < 0) {
                throw new HexFormatException("Not a hex value");
            }
        }
    }
}
