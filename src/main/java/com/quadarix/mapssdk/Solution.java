package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The customer's solution: its id and languages. */
public class Solution {
    @SerializedName("id")
    private String id;
    @SerializedName("defaultLanguage")
    private String defaultLanguage;
    @SerializedName("availableLanguages")
    private List<String> availableLanguages;

    public String getId() {
        return id;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }
}
