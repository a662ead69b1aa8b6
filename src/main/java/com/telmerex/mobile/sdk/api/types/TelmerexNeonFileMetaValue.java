package com.telmerex.mobile.sdk.api.types;

/** A metadata value of a file. */
public interface TelmerexNeonFileMetaValue {
    /** The value as text; null when it is a number or binary. */
    String getStringValue();
}
