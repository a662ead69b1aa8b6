package com.telmerex.mobile.sdk.records;

import com.telmerex.mobile.sdk.model.RecordData;

/** A keyed record (configuration values, keys). */
public class KeyRecord extends RecordData {
    public String key;

    public KeyRecord(long id, byte[] data, byte[] extra) {
        super(id, data, extra);
    }

    public KeyRecord(String key, byte[] data) {
        super(0, data, null);
        this.key = key;
    }
}
