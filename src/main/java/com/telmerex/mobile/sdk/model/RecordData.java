package com.telmerex.mobile.sdk.model;

/** A stored record: its id, its (possibly encrypted) data and extra data such as an IV or MAC. */
public class RecordData {
    public long id;
    protected byte[] data;
    protected byte[] extra;
    /** The IV that the record's key tag is derived from, and the one its cipher runs with. */
    protected byte[] iv;
    protected byte[] aad;

    public RecordData(long id, byte[] data, byte[] extra) {
        this.id = id;
        this.data = data;
        this.extra = extra;
    }

    public long getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getAad() {
        return aad;
    }
}
