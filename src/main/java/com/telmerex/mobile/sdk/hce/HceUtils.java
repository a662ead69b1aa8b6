package com.telmerex.mobile.sdk.hce;

import java.nio.ByteBuffer;

public final class HceUtils {
    /** Whether the device is known to support card emulation without checking; no device is listed. */
    public static boolean isSupportedDevice() {
        return false;
    }

    /** The value as 8 bytes, big-endian. */
    public static byte[] toBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
