package com.telmerex.mobile.sdk.file;

/** A part of a key file that a reader read or wrote, by its index in the file. */
public class SubFileRecord {
    public final int index;
    public final byte[] data;

    public SubFileRecord(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }
}
