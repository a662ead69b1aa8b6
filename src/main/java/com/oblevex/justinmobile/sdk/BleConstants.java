package com.oblevex.justinmobile.sdk;

public final class BleConstants {
    /** The 128-bit service UUID that JustIN Mobile locks advertise, most significant byte first. */
    public static final byte[] SERVICE_UUID = {
            0x00, 0x00, (byte) 0xff, (byte) 0xf0, 0x00, 0x00, 0x10, 0x00,
            (byte) 0x80, 0x00, 0x00, (byte) 0x80, 0x5f, (byte) 0x9b, 0x34, (byte) 0xfb};
}
