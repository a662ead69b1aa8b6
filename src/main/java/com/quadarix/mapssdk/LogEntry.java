package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** One logged event. */
final class LogEntry {
    @SerializedName("timestamp")
    public String timestamp = DateUtils.currentTimestamp();
    @SerializedName("event")
    public String event;
    @SerializedName("data")
    public String data;
}
