package com.quadarix.livesdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/** One update of live data: which item, its domain type, when, and its values. */
public class LiveUpdate {
    @SerializedName("id")
    public String id;
    @SerializedName("domainType")
    public String domainType;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("properties")
    public HashMap<String, Object> properties = new HashMap<>();

    public LiveUpdate() {
    }

    public LiveUpdate(LiveUpdate base) {
        this.id = base.id;
        this.domainType = base.domainType;
        this.timestamp = base.timestamp;
        this.properties = new HashMap<>(base.properties);
    }

    /** A Cisco DNA position as a position update. */
    public LiveUpdate(CiscoDNAEntry entry) {
        this.id = entry.deviceId;
        this.domainType = "position";
        this.timestamp = entry.timestamp;
        properties.put("latitude", entry.latitude);
        properties.put("longitude", entry.longitude);
        if (entry.floorIndex != null) {
            properties.put("floor", entry.floorIndex);
        }
    }
}
