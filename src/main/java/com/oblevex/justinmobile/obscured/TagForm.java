/*
 * Two TLV tag forms, primitive and constructed, coded 0 and 1.
 */
package com.oblevex.justinmobile.obscured;

public enum TagForm {
    Primitive((byte)0),
    Constructed((byte)1);

    private final byte code;

    TagForm(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return code;
    }
}
