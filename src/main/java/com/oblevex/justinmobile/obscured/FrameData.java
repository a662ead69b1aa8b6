/*
 * Wraps a raw frame. It rejects a null array or one shorter than five bytes, and keeps the
 * caller's array itself rather than a copy.
 */
package com.oblevex.justinmobile.obscured;

public class FrameData {
    public final byte[] data;

    public FrameData(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("Null argument");
        }
        if (data.length < 5) {
            throw new IllegalArgumentException("Invalid data length");
        }
        this.data = data;
    }
}
