/*
 * Builds an outgoing byte message in a growable buffer, where position marks both the end of
 * written data and the next write point. One constructor starts a message with a command code
 * byte; the other wraps an existing message and reads its first byte as the code.
 */
package com.brivono.fs.trframework;

public final class ByteWriter {
    public byte[] buffer;
    public int position;

    public int length;
    public int capacity;

    public ByteWriter(byte[] bytes) {
        this.buffer = new byte[1024];
        this.position = 0;

        StringUtils.encodeBytes(bytes);
        byte[] copy = ByteArrays.copyAll(bytes);
        this.buffer = copy;
        if (copy != null && copy.length > 0) {
            // Java bytes are signed, so a leading byte of 0x80 or above gives a negative code.
            int code = copy[0];
            this.length = code;
            this.capacity = code;
            this.position = copy.length;
        }
    }

    public ByteWriter(ProtocolCommand command) {
        this.buffer = new byte[1024];
        this.position = 0;
        int code = command.code;
        this.length = code;
        this.capacity = code;
        this.ensureCapacity(1);
        int offset = this.position;
        ByteUtils.writeUInt8(this.buffer, offset, code);
        this.position = offset + 1;
    }

    public final void writeBytes(byte[] bytes) {
        // Grows the buffer first so that the arraycopy cannot overrun it.
        this.ensureCapacity(bytes.length);
        int offset = this.position;
        System.arraycopy(bytes, 0, this.buffer, offset, bytes.length);
        this.position += bytes.length;
    }

    /**
     * Growth doubles the current length, or grows to the needed size if that is larger, and keeps
     * the first position bytes.
     */
    public final void ensureCapacity(int needed) {
        int used = this.position;
        byte[] current = this.buffer;
        if (needed + used > current.length) {
            // For example, with a 1024-byte buffer, position 1000 and needed 100, max(2048, 1100)
            // gives 2048.
            byte[] grown = new byte[Math.max(current.length * 2, needed + used)];
            System.arraycopy(current, 0, grown, 0, used);
            this.buffer = grown;
        }

    }
}
