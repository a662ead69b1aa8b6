package com.oblevex.justinmobile.obscured;

/**
 * Utility class providing a byte-oriented cursor
 */
public class ByteCursor {
    public int[] data;
    public int position;

    /**
     * Bytes are sign-extended on copy, so 0xFF is stored as -1, not 255.
     */
    public ByteCursor(byte[] data) {
        this.data = new int[data.length];
        for(int i = 0; i < data.length; i++) {
            this.data[i] = data[i];
        }
        this.position = 0;
    }

    public enum SeekOrigin

    {
        SET,
        CUR,
        END
    }

    // Seeks relative to the current position, i.e. moves one step back
    public final int seek() {
        SeekOrigin origin = SeekOrigin.CUR;
        int ret = 0;
        switch(origin)
        {
            case SET:
                this.position = -1;
                ret = this.position;
                break;
            case CUR:
                // There is no lower bound: from position 0 this gives -1.
                this.position--;
                ret = this.position;
                break;
            case END:
                this.position = this.data.length-1;
                ret = this.position;
                break;
        }
        return ret;
    }

    /** Moves the (bit) cursor one place on. */
    public final int advance() {
        return ++this.position;
    }
}
