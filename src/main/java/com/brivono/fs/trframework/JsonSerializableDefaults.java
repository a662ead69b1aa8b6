/*
 * Stores a JsonSerializable in a Parcel as one JSON string and rebuilds it on read, so reads must
 * follow the order of writes.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * Provides default implementations for JsonSerializable objects.
 */
public final class JsonSerializableDefaults {

    public static void fillJsonFromParcel(JsonSerializable client, Parcel in) {
        try {
            String data = in.readString();

            client.fillFromJson(new JSONObject(data));
        } catch(Exception ex) {
            // A missing or malformed string is logged, and the object stays unfilled.
            ErrorLog.ex(ex);
        }
    }

    public static void writeJsonToParcel(JsonSerializable client, Parcel out) {
        out.writeString(client.toJsonObject().toString());
    }
}
