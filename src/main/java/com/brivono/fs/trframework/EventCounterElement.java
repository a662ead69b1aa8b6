package com.brivono.fs.trframework;

/**
 * The value is read as an unsigned 16-bit number from the start of rawBytes.
 */
public class EventCounterElement extends BinaryRecord {
    public int value;

    public EventCounterElement() {
        super(2);
    }

    // Used by subclasses carrying a longer payload; the argument is not used
    public EventCounterElement(int ignored) {
        super(12);
    }

    @Override
    public boolean parse() {
        this.value = ByteUtils.readUInt16(1, this.rawBytes, 0);
        return true;
    }
}
