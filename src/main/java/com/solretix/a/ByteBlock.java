package com.solretix.a;

/** A fixed-size binary block: a 16-byte header holding the block type, then the subclass's fields. */
public class ByteBlock {
    public static final int SIZE = 32;
    public final int type;

    public ByteBlock(Builder builder) {
        this.type = builder.type;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[SIZE];
        ByteWriter.putInt(type, bytes, 0);
        return bytes;
    }

    public abstract static class Builder {
        public final int type;

        public Builder(int type) {
            this.type = type;
        }

        public abstract Builder self();
    }
}
