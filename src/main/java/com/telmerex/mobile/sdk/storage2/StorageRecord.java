package com.telmerex.mobile.sdk.storage2;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.RecordData;

/** A plugin file record: its file id, the main file it belongs to, and its content. */
public class StorageRecord extends RecordData {
    public final FileId recordId;
    public final FileId mainId;

    public StorageRecord(long id, FileId recordId, FileId mainId, byte[] data) {
        super(id, data, null);
        this.recordId = recordId;
        this.mainId = mainId;
    }
}
