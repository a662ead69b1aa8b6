/*
 * Parses a 12-byte event element: the counter is read as in EventCounterElement, then bytes 2
 * through 11 are copied into data.
 */
package com.brivono.fs.trframework;

public final class EventDataElement extends EventCounterElement {
    public final byte[] data = new byte[10];

    public EventDataElement() {
        super(12);
    }

    @Override
    public final boolean parse() {
        this.value = ByteUtils.readUInt16(1, this.rawBytes, 0);
        System.arraycopy(this.rawBytes, 2, this.data, 0, this.data.length);
        return true;
    }
}
