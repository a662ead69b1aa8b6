package com.telmerex.mobile.sdk.model;

/** A metadata value: exactly one of text, number or base64 data is set. */
public class MetadataValue {
    public String stringValue;
    public Long longValue;
    public String base64BinaryValue;
}
