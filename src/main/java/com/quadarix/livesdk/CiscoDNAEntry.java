package com.quadarix.livesdk;

import com.google.gson.annotations.SerializedName;

/** A position reported by the Cisco DNA dataset. */
class CiscoDNAEntry {
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("floorIndex")
    public Integer floorIndex;
}
