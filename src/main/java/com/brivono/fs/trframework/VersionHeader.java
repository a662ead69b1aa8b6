package com.brivono.fs.trframework;

/** The beacon header: device serial number (4 bytes), feature flags (2 bytes) and feature count. */
public final class VersionHeader extends BinaryRecord {

    public long timestamp;
    public int flags;
    public int sequence;

    public VersionHeader() {
        super(7);
    }

    @Override
    public boolean parse() {
        timestamp = ByteUtils.readUInt32(rawBytes, 0);
        flags = ByteUtils.readUInt16(1, rawBytes, 4);
        sequence = rawBytes[6] & 0xFF;
        return true;
    }
}
