package com.telmerex.mobile.sdk.model;

/** A metadata item of a file: a system parameter or a custom one, and its value. */
public class MetadataEntry {
    public SystemParam systemParam;
    public String customParamName;
    public MetadataValue value;

    public String name() {
        return systemParam != null ? systemParam.name() : customParamName;
    }
}
