package com.brivono.fs.trframework;

/** A fixed-length element of a beacon's service data. */
public abstract class BinaryRecord {

    public final int expectedLength;
    public byte[] rawBytes;
    public boolean valid;

    public BinaryRecord(int expectedLength) {
        this.expectedLength = expectedLength;
    }

    /** Reads the fields from rawBytes; true when they are valid. */
    public abstract boolean parse();
}
