package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/** The app settings that the solution gives, such as the default venue. */
public class AppConfig {
    @SerializedName("appSettings")
    private HashMap<String, String> appSettings;

    public HashMap<String, String> getAppSettings() {
        return appSettings;
    }
}
