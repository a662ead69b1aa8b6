package com.telmerex.mobile.sdk.records;

import com.telmerex.mobile.sdk.model.RecordData;

/** A stored file: its kind (val0), its name (val1) and its data. */
public class FileRecord extends RecordData {
    public final String kind;
    public final String name;

    public FileRecord(int id, byte[] data, String kind, String name, byte[] extra) {
        super(id, data, extra);
        this.kind = kind;
        this.name = name;
    }
}
