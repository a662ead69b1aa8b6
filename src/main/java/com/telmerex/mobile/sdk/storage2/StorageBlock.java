package com.telmerex.mobile.sdk.storage2;

import com.telmerex.mobile.sdk.model.RecordData;

/** A configuration value of the plugin database, by name and index. */
public class StorageBlock extends RecordData {
    public final String name;
    public final int index;

    public StorageBlock(String name, int index, byte[] data) {
        super(0, data, null);
        this.name = name;
        this.index = index;
    }
}
