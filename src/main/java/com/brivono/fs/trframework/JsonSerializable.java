package com.brivono.fs.trframework;

import org.json.JSONObject;

/**
 * An interface used to convert / fill an object from / to a JSONObject.
 */
public interface JsonSerializable {
    /**
     * fillFromJson must accept what toJsonObject produces, because the parcel round trip depends
     * on it.
     */
    void fillFromJson(JSONObject jsonSource);
    JSONObject toJsonObject();
}
