package com.quadarix.mapssdk;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

/** The device and time span of a logging session. */
final class SessionData {
    @SerializedName("sessionUuid")
    public String sessionUuid;
    @SerializedName("startedAt")
    public String startedAt;
    @SerializedName("closedAt")
    public String closedAt;
    @SerializedName("appId")
    public String appId;
    @SerializedName("device")
    public String device;
    @SerializedName("os")
    public String os;

    public SessionData(Context context) {
        this.appId = context.getPackageName();
        this.device = Build.MANUFACTURER + " " + Build.MODEL;
        this.os = "Android " + Build.VERSION.RELEASE;
    }
}
