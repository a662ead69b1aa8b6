package com.oblevex.justinmobile.obscured;

/** One field of a BLE advertisement: its type and its bytes. */
final class AdvertisedField {
    public final int type;
    public final byte[] payload;

    AdvertisedField(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
