/*
 * Extends ByteBlock with three int fields that are copied from a Builder. They are written into
 * the byte array the parent produces, at offsets 16, 20 and 24. Each field defaults to zero unless
 * the Builder sets it.
 */
package com.solretix.a;

public final class TripleIntBlock extends ByteBlock {
    public final int word16;
    public final int word20;
    public final int word24;

    public TripleIntBlock(Builder builder) {
        super(builder);
        this.word16 = builder.word16;
        this.word20 = builder.word20;
        this.word24 = builder.word24;
    }

    @Override
    public final byte[] toBytes() {
        // The parent fills the array first and the three ints then overwrite bytes 16 through 27.
        // The parent's array must therefore hold at least 28 bytes.
        byte[] instance = super.toBytes();
        ByteWriter.putInt(this.word16, instance, 16);
        ByteWriter.putInt(this.word20, instance, 20);
        ByteWriter.putInt(this.word24, instance, 24);
        return instance;
    }

    public static final class Builder extends ByteBlock.Builder {
        public int word16 = 0;
        public int word20 = 0;
        public int word24 = 0;

        public Builder() {
            super(1);
        }

        @Override
        public final ByteBlock.Builder self() {
            return this;
        }
    }
}
