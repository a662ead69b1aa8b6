package com.telmerex.mobile.sdk.records;

import com.telmerex.mobile.sdk.model.RecordData;

/** A stored message from a reader, with its delivery state. */
public class LcMessage extends RecordData {
    public long state;

    public LcMessage(long id, long state, byte[] data, byte[] extra) {
        super(id, data, extra);
        this.state = state;
    }
}
