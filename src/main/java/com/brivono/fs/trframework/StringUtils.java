package com.brivono.fs.trframework;

import android.util.Base64;

import java.util.Locale;

public final class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    /** Hex digits to bytes; null for null, odd length or a non-hex digit. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static String toHex(byte[] data) {
        return CodecUtils.bytesToHex(data);
    }

    /** Base64 without line breaks; null for null. */
    public static String encodeBytes(byte[] data) {
        return data != null ? Base64.encodeToString(data, Base64.NO_WRAP) : null;
    }

    public static String describeError(TRError error) {
        return error != null ? error.toString() : "null";
    }

    public static String describe(TRError error) {
        return describeError(error);
    }

    public static String logResult(GattResult result) {
        return result != null ? result.toString() : "success";
    }

    public static String logBytes(byte[] data) {
        return String.format(Locale.US, "[%d] %s", data != null ? data.length : 0, toHex(data));
    }

    /** Hex of the bytes, "" for null. */
    public static String orEmpty(byte[] data) {
        return data != null ? toHex(data) : "";
    }
}
